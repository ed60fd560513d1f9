/*
 * Turns a fetched partner list into the database write result, reaching the repository through the
 * fetch function that created it.
 */
package ru.cyvatix.repositories.partners

import io.reactivex.functions.Function
import ru.cyvatix.api.mobileinfo.model.PartnerApiModel

class PartnersWriteFunction(private val fetcher: PartnersFetchFunction)
    : Function<List<PartnerApiModel>, Boolean>{
    override fun apply(t: List<PartnerApiModel>): Boolean {
        return fetcher.repository.writePartnersToDatabase(t)
    }
}
