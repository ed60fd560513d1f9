package ru.cyvatix.repositories.partners

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import ru.cyvatix.api.mobileinfo.model.PartnerApiModel

class PartnersFromAssetsLoader(private val repository: PartnersInfoRepository) : Consumer<List<*>> {

    /**
     * Only an empty list of stored partners triggers seeding the database from the bundled partners_info.json asset.
     * A non-empty list is ignored, and the write result is discarded.
     */
    override fun accept(t: List<*>) {
        if (t.isEmpty()) {
            val json = repository.assets.open("partners_info.json")
                    .bufferedReader().use { it.readText() }
            val typeToken = object : TypeToken<List<PartnerApiModel>>() {}.type
            repository.writePartnersToDatabase(Gson().fromJson(json, typeToken))
        }
    }
}
