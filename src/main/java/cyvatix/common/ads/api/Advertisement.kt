package cyvatix.common.ads.api

/**
 * A served ad: its [params] as the ad template gives them, and the reports of its display and of
 * taps on it to the ad network.
 */
interface Advertisement {

    val params: Map<String, String>

    fun trackImpression()

    fun trackClick()
}
