/*
 * Turns each navigation event into one log line: up arrow for opened overlays and sheets, down
 * arrow for closed ones, two-way arrow with the tab tag for switches.
 */
package cyvatix.common.navigation

internal class NavigationEventLogger(private val router: AppRouter) : (NavigationEvent) -> Unit {
    override fun invoke(event: NavigationEvent) {
        when (event) {
            is OpenOverlayEvent -> router.logger("↑ ${event.fragment.simpleName}")
            is CloseOverlayEvent -> router.logger("↓ ${event.closedFragment?.simpleName}")
            is OpenBottomSheetEvent -> router.logger("↑ ${event.fragment.simpleName}")
            is CloseBottomSheetEvent -> router.logger("↓ ${event.fragment?.simpleName}")
            is SwitchTabEvent -> router.logger("↔ [${event.tab.tag}]")
        }
    }
}
