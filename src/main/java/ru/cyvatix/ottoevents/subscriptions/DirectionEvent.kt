/*
 * Sealed set of direction-subscription events, accepted wherever an AllSubscriptionsEvent is
 * expected, so a when over DirectionEvent can be exhaustive. Removal reports start, success and
 * error by nullable id, while options changes share a nested sealed type whose directionId mirrors
 * the id each case passes.
 */
package ru.cyvatix.ottoevents.subscriptions

import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel
import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent

sealed class DirectionEvent : AllSubscriptionsEvent {
    data class RemovingStart(val directionId: String?) : DirectionEvent()
    data class RemovingSuccess(val directionId: String?) : DirectionEvent()
    data class RemovingError(val directionId: String?) : DirectionEvent()
    data class Added(val directionDb: DirectionSubscriptionDBModel) : DirectionEvent()

    sealed class DirectionOptionsChangesEvent(val directionId: String?) : DirectionEvent() {
        data class Success(val id: String, val newDirectionDb: DirectionSubscriptionDBModel?) : DirectionOptionsChangesEvent(id)
        data class Progress(val id: String?) : DirectionOptionsChangesEvent(id)
        data class Error(val id: String, val throwable: Throwable?) : DirectionOptionsChangesEvent(id)
    }
}
