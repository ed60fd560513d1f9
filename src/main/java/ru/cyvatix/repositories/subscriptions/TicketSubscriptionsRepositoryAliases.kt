package ru.cyvatix.repositories.subscriptions

/*
 * The names the ticket screen's subscribe actions use for the steps of adding and checking a
 * ticket subscription; the steps themselves are the classes named after what they do.
 */

typealias TicketSubscriptionsRepositoryAddTicketSubscription1 = AddTicketSubscriptionSuccessConsumer

typealias TicketSubscriptionsRepositoryAddTicketSubscription2 = AddTicketSubscriptionErrorConsumer

typealias TicketSubscriptionsRepositoryHasTicketSubscription1 = HasTicketSubscriptionCallable
