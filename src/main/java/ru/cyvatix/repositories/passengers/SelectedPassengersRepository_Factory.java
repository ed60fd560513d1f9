/*
 * Supplies a fresh SelectedPassengersRepository, built with no arguments, on each get() call, and
 * InstanceHolder keeps one shared factory.
 */
package ru.cyvatix.repositories.passengers;

import dagger.internal.Factory;

public final class SelectedPassengersRepository_Factory implements Factory {

    public static final class InstanceHolder {
        public static final SelectedPassengersRepository_Factory INSTANCE = new SelectedPassengersRepository_Factory();
    }

    @Override
    public Object get() {
        return new SelectedPassengersRepository();
    }
}
