/*
 * Used as an RxJava filter: bottom-sheet closes are checked on fragment, overlay closes on
 * closedFragment, and every other NavigationEvent subtype is rejected.
 */
package cyvatix.profile.home.support

import cyvatix.common.navigation.CloseBottomSheetEvent
import cyvatix.common.navigation.CloseOverlayEvent
import cyvatix.common.navigation.NavigationEvent
import io.reactivex.functions.Predicate

// Passes only close events that carry the closed fragment.
object CloseEventPredicate : Predicate<NavigationEvent> {

  override fun test(event: NavigationEvent): Boolean =
    if (event !is CloseBottomSheetEvent) {
      // Overlay closes expose the fragment under a different property name, closedFragment.
      if (event is CloseOverlayEvent) {
        event.closedFragment != null
      } else {
        false
      }
    } else {
      event.fragment != null
    }
}
