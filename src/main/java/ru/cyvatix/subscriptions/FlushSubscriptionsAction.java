/*
 * An RxJava Action that empties the direction subscription table and then the ticket subscription
 * table of the given handler. A DatabaseException from either flush leaves run.
 */
package ru.cyvatix.subscriptions;

import cyvatix.common.database.exceptions.DatabaseException;

import io.reactivex.functions.Action;

public final class FlushSubscriptionsAction implements Action {
    public final SubscriptionsDBHandler subscriptionsDBHandler;

    public FlushSubscriptionsAction(SubscriptionsDBHandler subscriptionsDBHandler) {
        this.subscriptionsDBHandler = subscriptionsDBHandler;
    }

    @Override // io.reactivex.functions.Action
    public final void run() throws DatabaseException {
        this.subscriptionsDBHandler.directionsModel.flush();
        this.subscriptionsDBHandler.ticketsModel.flush();
    }
}
