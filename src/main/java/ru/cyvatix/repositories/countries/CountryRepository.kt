/*
 * Loads the country list from a language-specific JSON asset, parses it with Gson, sorts it by
 * name and keeps it in memory. countries() wraps this work in a Single, so nothing is read until
 * subscription. inputStreamReader opens the asset for one language, and the English asset is used
 * when the localized one cannot be opened.
 */
package ru.cyvatix.repositories.countries

import android.content.res.AssetManager
import cyvatix.common.locale.LocaleUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.InputStreamReader

class CountryRepository(private val assetManager: AssetManager) {

     /**
      * Null until the first load; later calls return this list without reading any asset.
      */
     var countryCache: List<Country>? = null

    fun countries(): Single<List<Country>> {
        return Single.fromCallable<List<Country>> {
            var countries = countryCache
            if (countries == null) {
                // Falls back to the English list when the localized asset cannot be opened
                val reader = runCatching { inputStreamReader(LocaleUtil.getDatabaseLanguage()) }
                    .getOrElse { inputStreamReader("en") }
                countries = Gson().fromJson<List<Country>>(reader.use { it.readText() }, object : TypeToken<List<Country>>() {}.type)
                countries = countries!!.sortedBy { it.name }
                countryCache = countries
            }
            countries
        }
    }

    fun inputStreamReader(language: String): InputStreamReader {
        val inputStream = assetManager.open("countries/countries_$language.json")
        return InputStreamReader(inputStream)
    }

}
