/*
 * Creates a new HotelsSearchInteractor, without dependencies, on every get(). InstanceHolder keeps
 * one shared factory instance, which is built when the holder class is first used.
 */
package ru.cyvatix.hotels;

import dagger.internal.Factory;

public final class HotelsSearchInteractor_Factory implements Factory {

    public static final class InstanceHolder {
        public static final HotelsSearchInteractor_Factory INSTANCE = new HotelsSearchInteractor_Factory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new HotelsSearchInteractor();
    }
}
