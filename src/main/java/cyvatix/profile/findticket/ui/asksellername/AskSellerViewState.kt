/*
 * Immutable screen state carrying one value, the app name, to render.
 */
package cyvatix.profile.findticket.ui.asksellername

data class AskSellerViewState(
    val appName: String
)
