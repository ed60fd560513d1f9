/*
 * Puts the choice of whether to send a region's country code to the profile into a Callable that
 * yields a Completable source.
 */
package ru.cyvatix.screen.region.domain.usecase

import io.reactivex.CompletableSource
import io.reactivex.internal.operators.completable.CompletableEmpty

import java.util.concurrent.Callable

import ru.cyvatix.screen.region.domain.entity.Region

class RegionUpdateCallable(
    private val useCase: UpdateRegionUseCase,
    private val region: Region
) : Callable<CompletableSource> {
    /**
     * Login state is read when call runs, not at construction; when logged out, the empty source
     * completes at once with no update.
     */
    override fun call(): CompletableSource = if (useCase.profileStorage.isLoggedIn) {
        useCase.profileRepository.updateRegion(region.country)
    } else {
        CompletableEmpty.INSTANCE
    }
}
