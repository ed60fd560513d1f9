/*
 * Lets an update through only when the saved partners timestamp is more than one day older than
 * now. A fixed default timestamp is used when none is saved, and the incoming list is ignored.
 */
package ru.cyvatix.repositories.partners

import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import ru.cyvatix.api.mobileinfo.model.PartnerApiModel

class PartnersUpdateDuePredicate(private val repository: PartnersInfoRepository) : Predicate<List<*>> {

    override fun test(t: List<*>): Boolean {
        val newsLastUpdateTimestamp
                = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        val partnersLastUpdateTimestamp = repository.sharedPreferences.getLong("PARTNERS_UPDATED_TIMESTAMP", 1435160056000L)
        return newsLastUpdateTimestamp > partnersLastUpdateTimestamp
    }

}
