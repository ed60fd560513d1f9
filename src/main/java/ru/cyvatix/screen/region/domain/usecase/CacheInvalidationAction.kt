/*
 * An Rx Action that, on each run, asks the use case's persistent cache invalidator to invalidate
 * everything.
 */
package ru.cyvatix.screen.region.domain.usecase

import io.reactivex.functions.Action

class CacheInvalidationAction(private val useCase: UpdateRegionUseCase) : Action {
    override fun run() {
        useCase.persistentCacheInvalidator.invalidateAll()
    }
}
