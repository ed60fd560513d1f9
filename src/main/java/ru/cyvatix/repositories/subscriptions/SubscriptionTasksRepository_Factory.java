/*
 * Dagger factory that builds a new SubscriptionTasksRepository on each get(). InstanceHolder keeps
 * one shared factory, created when the holder class is first used.
 */
package ru.cyvatix.repositories.subscriptions;

import dagger.internal.Factory;

public final class SubscriptionTasksRepository_Factory implements Factory<SubscriptionTasksRepository> {
    @Override
    public SubscriptionTasksRepository get() {
        return new SubscriptionTasksRepository();
    }

    public static final class InstanceHolder {
        public static final SubscriptionTasksRepository_Factory INSTANCE = new SubscriptionTasksRepository_Factory();
    }
}
