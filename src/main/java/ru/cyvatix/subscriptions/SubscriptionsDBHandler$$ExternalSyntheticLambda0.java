package ru.cyvatix.subscriptions;

import cyvatix.common.database.exceptions.DatabaseException;

import io.reactivex.functions.Action;

public final class SubscriptionsDBHandler$$ExternalSyntheticLambda0 implements Action {
    public final SubscriptionsDBHandler f$0;

    public SubscriptionsDBHandler$$ExternalSyntheticLambda0(SubscriptionsDBHandler subscriptionsDBHandler) {
        this.f$0 = subscriptionsDBHandler;
    }

    /**
     * Flushes directions first, then tickets; if the first flush throws, the ticket table is left
     * untouched.
     */
    @Override // io.reactivex.functions.Action
    public final void run() throws DatabaseException {
        SubscriptionsDBHandler subscriptionsDBHandler = this.f$0;
        subscriptionsDBHandler.directionsModel.flush();
        subscriptionsDBHandler.ticketsModel.flush();
    }
}
