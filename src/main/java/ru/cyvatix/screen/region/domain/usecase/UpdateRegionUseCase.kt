package ru.cyvatix.screen.region.domain.usecase

import cyvatix.common.locale.LocaleRepository
import cyvatix.shared.profile.domain.repository.ProfileRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.screen.region.domain.entity.Region

/**
 * Sets the app to another region: the locale's region changes, the caches built for the old one
 * (prices, places) are cleared, and a logged in user's profile gets the new country. The profile
 * update runs on the io scheduler; its failure fails the result.
 */
class UpdateRegionUseCase(
    private val localeRepository: LocaleRepository,
    val profileRepository: ProfileRepository,
    val persistentCacheInvalidator: PersistentCacheInvalidator,
    val profileStorage: ProfileStorage
) {

    operator fun invoke(region: Region): Completable =
        Completable.fromAction { localeRepository.changeRegion(region.country) }
            .doOnComplete(CacheInvalidationAction(this))
            .andThen(Completable.defer(RegionUpdateCallable(this, region)))
            .subscribeOn(Schedulers.io())
}
