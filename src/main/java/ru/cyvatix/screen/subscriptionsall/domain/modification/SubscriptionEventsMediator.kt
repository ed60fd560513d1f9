package ru.cyvatix.screen.subscriptionsall.domain.modification

class SubscriptionEventsMediator(
    directionEventsModifier: SubscriptionsListDirectionsEventsModifier,
    ticketEventsModifier: SubscriptionsListTicketEventsModifier,
    flexibleEventsModifier: SubscriptionsListFlexibleEventsModifier,
    updateEventsModifier: SubscriptionsListUpdateEventsModifier,
    removeOutdatedModifier: RemoveOutdatedModifier
) {
    /**
     * Order matters because the first modifier returning non-null wins. Each returns null for
     * events outside its own type.
     */
    val modifiers = listOf<SubscriptionEventModifier>(
        directionEventsModifier,
        ticketEventsModifier,
        flexibleEventsModifier,
        updateEventsModifier,
        removeOutdatedModifier
    )
}
