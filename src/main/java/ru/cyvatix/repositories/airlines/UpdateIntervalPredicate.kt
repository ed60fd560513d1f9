/*
 * Lets the download run only when more than a day has passed since the saved timestamp, or since a
 * fixed default if none is saved; for example, a save at 1,000,000,000,000 ms allows updates after
 * 1,000,086,400,000 ms.
 */
package ru.cyvatix.repositories.airlines

import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import ru.cyvatix.db.model.AirlineDbModel

class UpdateIntervalPredicate(private val repository: AirlinesInfoRepository) : Predicate<List<AirlineDbModel>> {

    override fun test(airlines: List<AirlineDbModel>): Boolean {
        return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) > repository.sharedPreferences.getLong("AIRLINES_UPDATED_TIMESTAMP", 1435160056000L)
    }
}
