/*
 * Fills an empty airlines table from the bundled airlines_info.json asset; it runs as the
 * doOnSuccess step on the stored list, before the update interval is checked.
 */
package ru.cyvatix.repositories.airlines

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import ru.cyvatix.api.mobileinfo.model.AirlineApiModel
import ru.cyvatix.db.model.AirlineDbModel

class AirlinesAssetsSeeder(private val repository: AirlinesInfoRepository) : Consumer<List<AirlineDbModel>> {

    override fun accept(airlines: List<AirlineDbModel>) {
        // A non-empty stored list is left alone. An I/O or parse error thrown here becomes an
        // error of the Rx chain.
        if (airlines.isEmpty()) {
            repository.assets.open("airlines_info.json")
                    .bufferedReader()
                    .use { it.readText() }
                    .let { Gson().fromJson<List<AirlineApiModel>>(it, object : TypeToken<List<AirlineApiModel>>() {}.type) }
                    .let(repository::convertToDbModel)
                    .let(repository::writeAirlinesToDatabase)
        }
    }
}
