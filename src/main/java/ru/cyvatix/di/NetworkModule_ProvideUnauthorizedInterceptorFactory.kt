/*
 * Serves two bindings from one class, and each constructor fixes which one through classId. With
 * the NetworkModule constructor, classId is 0 and get() builds an UnauthorizedInterceptor from a
 * ProfileStorage. With the DistanceTargetPickerModule constructor, classId is 1 and get() returns
 * the sort value of a FiltersRepository. In both cases profileStorageProvider supplies the single
 * dependency, cast to the type that branch expects.
 */
package ru.cyvatix.di

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerModule

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.api.authorization.UnauthorizedInterceptor
import ru.cyvatix.repositories.profile.ProfileStorage

class NetworkModule_ProvideUnauthorizedInterceptorFactory : Factory<Any> {
    @JvmField val classId: Int
    @JvmField val module: Any
    /**
     * Typed as Provider<*> because it yields a ProfileStorage for id 0 and a FiltersRepository for
     * id 1. A provider of the wrong type fails with ClassCastException inside get().
     */
    @JvmField val profileStorageProvider: Provider<*>

    constructor(module: DistanceTargetPickerModule, profileStorageProvider: Provider<*>) {
        classId = 1
        this.module = module
        this.profileStorageProvider = profileStorageProvider
    }

    override fun get(): Any {
        return when (classId) {
            0 -> {
                val profileStorage = profileStorageProvider.get() as ProfileStorage
                UnauthorizedInterceptor(profileStorage)
            }
            else -> {
                val filtersRepository = profileStorageProvider.get() as FiltersRepository
                // Throws IllegalStateException when sort is null, so this branch never returns
                // null.
                checkNotNull(filtersRepository.sort)
            }
        }
    }

    constructor(module: NetworkModule, profileStorageProvider: Provider<*>) {
        classId = 0
        this.module = module
        this.profileStorageProvider = profileStorageProvider
    }
}
