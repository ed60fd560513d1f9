/*
 * Returns a new ClientBadgesRepository, created with no arguments, on every get() call; one
 * factory is shared through InstanceHolder.INSTANCE.
 */
package ru.cyvatix.repositories.results.badges;

import dagger.internal.Factory;

public final class ClientBadgesRepository_Factory implements Factory {

    public static final class InstanceHolder {
        public static final ClientBadgesRepository_Factory INSTANCE = new ClientBadgesRepository_Factory();
    }

    @Override
    public Object get() {
        return new ClientBadgesRepository();
    }
}
