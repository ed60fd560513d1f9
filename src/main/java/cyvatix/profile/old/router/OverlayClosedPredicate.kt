/*
 * Matches only navigation events that are CloseOverlayEvent instances, for use as an Rx filter
 * predicate.
 */
package cyvatix.profile.old.router

import cyvatix.common.navigation.CloseOverlayEvent
import cyvatix.common.navigation.NavigationEvent
import io.reactivex.functions.Predicate

object OverlayClosedPredicate : Predicate<NavigationEvent> {
    override fun test(it: NavigationEvent) = it is CloseOverlayEvent
}
