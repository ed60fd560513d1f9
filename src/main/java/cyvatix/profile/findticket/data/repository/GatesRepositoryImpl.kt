/*
 * Looks up gate info through the partners service and keeps the full gate list in memory once
 * fetched. getGates fills the cache, findGateById checks it before requesting a single gate, and
 * findGatesByQuery always calls the service; all three run on the IO scheduler.
 */
package cyvatix.profile.findticket.data.repository

import cyvatix.profile.findticket.data.mapper.GatesInfoMapper
import cyvatix.profile.findticket.data.service.PartnersInfoService
import cyvatix.profile.findticket.domain.model.GateInfoItem
import cyvatix.profile.findticket.domain.repository.GatesRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

class GatesRepositoryImpl(
    private val partnersInfoService: PartnersInfoService,
) : GatesRepository {
    /**
     * Starts null and is set only by getGates with a non-empty list, so earlier lookups always
     * reach the service.
     */
    private val allGatesCache = AtomicReference<List<GateInfoItem>>()

    override fun findGateById(id: Long): Single<GateInfoItem> =
        Single.defer {
            // Defer reads the cache at subscription time. A gate not found here is fetched but
            // never added to the cache.
            allGatesCache.get()
                ?.firstOrNull { it.id == id }
                ?.let { item -> Single.just(item) }
                ?: partnersInfoService.getPartnerInfoById(id)
                    .map(GatesInfoMapper::GateInfoItem)
        }.subscribeOn(Schedulers.io())

    override fun findGatesByQuery(query: String): Single<List<GateInfoItem>> {
        return partnersInfoService.getPartnersInfo(query)
            .map(GatesInfoMapper::GateInfoItems)
            .onErrorResumeNext(Function<Throwable, Single<List<GateInfoItem>>> {
                // The service signalling no element is treated as no matches and becomes an empty
                // list; other errors propagate.
                if (it is NoSuchElementException) Single.just(emptyList())
                else Single.error(it)
            })
            .subscribeOn(Schedulers.io())
    }

    override fun getGates(): Single<List<GateInfoItem>> =
        Single.defer {
            allGatesCache.get()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    Single.just(it)
                }
                ?: partnersInfoService.getPartnersInfo(null)
                    .map(GatesInfoMapper::GateInfoItems)
                    .doOnSuccess {
                        // Empty results are not cached, so the next call asks the service again.
                        if (it.isNotEmpty()) allGatesCache.set(it)
                    }
        }.subscribeOn(Schedulers.io())
}
