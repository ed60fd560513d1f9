/*
 * Stateless Dagger provider that returns a new CitizenshipsCacheDataSource on each get(). The
 * nested InstanceHolder keeps a single shared factory, created when the holder class is first
 * loaded.
 */
package ru.cyvatix.di;

import cyvatix.shared.citizenship.data.datasource.CitizenshipsCacheDataSource;

import dagger.internal.Factory;

public final class CitizenshipModule_Companion_CitizenshipsCacheDataSourceFactory implements Factory {

    public static final class InstanceHolder {
        public static final CitizenshipModule_Companion_CitizenshipsCacheDataSourceFactory INSTANCE = new CitizenshipModule_Companion_CitizenshipsCacheDataSourceFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new CitizenshipsCacheDataSource();
    }
}
