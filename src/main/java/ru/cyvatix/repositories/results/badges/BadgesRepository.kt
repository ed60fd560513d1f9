package ru.cyvatix.repositories.results.badges

import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import io.reactivex.Completable
import okhttp3.OkHttpClient
import ru.cyvatix.core.CyvatixSDKInterface
import ru.cyvatix.core.search.`object`.BadgeDto

/**
 * Badges the search server gives the tickets of the current search (by ticket sign), when the
 * server badges are on. Each chunk of results brings its badges; a new search starts empty.
 */
class BadgesRepository(
    private val cyvatixSdk: CyvatixSDKInterface,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val httpClient: OkHttpClient
) {

    val cache: MutableMap<String, List<BadgeDto>> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Loads the badges of the results chunk [chunkId] from [searchHost] into the cache. A failure
     * is logged and completes, so the results show without server badges.
     */
    fun requestBadges(chunkId: String?, searchHost: String): Completable {
        if (chunkId == null || !featureFlagsRepository.isEnabled(FeatureFlag.SERVER_BADGES)) {
            return Completable.complete()
        }
        return cyvatixSdk.getBadges(chunkId, httpClient, searchHost)
            .doOnSuccess(PutBadgesConsumer(this))
            .ignoreElement()
            .doOnError(BadgesErrorLogger)
            .onErrorComplete()
    }
}
