/*
 * Creates a new LocalDateRepository on every get() call; the factory needs no dependencies, so a
 * single shared factory instance is kept in InstanceHolder.
 */
package ru.cyvatix.repositories.date;

import dagger.internal.Factory;

public final class LocalDateRepository_Factory implements Factory {
    @Override
    public Object get() {
        return new LocalDateRepository();
    }

    public static final class InstanceHolder {
        public static final LocalDateRepository_Factory INSTANCE = new LocalDateRepository_Factory();
    }
}
