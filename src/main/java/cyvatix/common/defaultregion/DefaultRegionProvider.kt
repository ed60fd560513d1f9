package cyvatix.common.defaultregion

/**
 * The region the app works for when the user has not chosen one.
 */
interface DefaultRegionProvider {
    /**
     * An upper-case country code, e.g. "US".
     */
    fun defaultRegion(): String
}
