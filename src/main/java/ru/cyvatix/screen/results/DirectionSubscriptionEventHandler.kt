/*
 * Turns direction subscription task results into screen reactions: succeeded tasks with action
 * type 11 open a confirmation bottom sheet through the app router, and those with type 12 reset
 * the results view's subscribe button.
 */
package ru.cyvatix.screen.results

import cyvatix.flights.search.results.ui.view.SubscribeButtonState
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskSucceedEvent
import ru.cyvatix.screen.subcriptionoptions.confirmation.SubscriptionConfirmationFragment

class DirectionSubscriptionEventHandler(
    private val delegate: SubscriptionManageDelegate,
) : (BaseSubscriptionEvent) -> Unit {
    override fun invoke(baseSubscriptionEvent: BaseSubscriptionEvent) {
        with(delegate) {
            // Failed tasks and any other event type are ignored here; the delegate handles
            // failures on its own.
            if (baseSubscriptionEvent is SubscriptionTaskSucceedEvent) {
                when (baseSubscriptionEvent.subscriptionTask.actionType) {
                    // Direction subscription added
                    11 -> {
                        // The sheet is shown even when no results view is attached, because only
                        // the router is needed.
                        resultsRouter.appRouter.openModalBottomSheet(
                            SubscriptionConfirmationFragment.create(
                                "search_results",
                                "search results",
                            ),
                            null,
                            null,
                            false,
                        )
                    }

                    // Direction subscription removed
                    12 -> {
                        // The results view is null while no view is attached, so the button update
                        // is skipped then.
                        resultsView?.setSubscribeButtonState(SubscribeButtonState.UNSUBSCRIBED, true)
                    }
                }
            }
        }
    }
}
