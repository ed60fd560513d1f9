package cyvatix.profile.findticket.domain.repository

import cyvatix.profile.findticket.domain.model.GateInfoItem
import io.reactivex.Single

/**
 * The sellers (gates) a ticket can have been bought from, with what each needs to find it.
 */
interface GatesRepository {
    fun findGateById(id: Long): Single<GateInfoItem>

    fun findGatesByQuery(query: String): Single<List<GateInfoItem>>

    fun getGates(): Single<List<GateInfoItem>>
}
