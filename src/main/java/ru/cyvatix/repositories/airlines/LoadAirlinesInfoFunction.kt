/*
 * Downloads airlines for the server-supported locale, then maps and writes them through the
 * repository. It emits the write result as a Maybe so that it fits flatMap after the interval
 * filter.
 */
package ru.cyvatix.repositories.airlines

import cyvatix.common.locale.LocaleUtil
import io.reactivex.Maybe
import io.reactivex.functions.Function
import ru.cyvatix.db.model.AirlineDbModel

class LoadAirlinesInfoFunction(private val repository: AirlinesInfoRepository) : Function<List<AirlineDbModel>, Maybe<Boolean>> {

    override fun apply(airlines: List<AirlineDbModel>): Maybe<Boolean> {
        return repository.mobileInfoService
                .loadAirlinesInfo(LocaleUtil.getServerSupportedLocale())
                .map(repository::convertToDbModel)
                .map(repository::writeAirlinesToDatabase)
                .toMaybe()
    }
}
