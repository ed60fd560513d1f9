/*
 * Returns an origin and a random destination from the bundled popular_destinations.json asset,
 * keyed by the default locale's lowercase country code. If that country has no entry, it falls
 * back to the "us" entry, and then to the fixed pair LAS/LAX.
 */
package ru.cyvatix.utils

import android.content.Context

import androidx.core.util.Pair

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale

import ru.cyvatix.airports.PopularDestination

object CyvatixUtils {

  @JvmStatic
  fun getRandomPopularOriginAndDestination(context: Context): Pair<String, String> {
    // For example, a default locale of en_GB gives the key "gb".
    val locale = Locale.getDefault().country.lowercase(Locale.getDefault())
    // The asset is read and parsed again on every call; nothing is cached.
    val json = context.assets.open("popular_destinations.json").bufferedReader().use { it.readText() }
    val type = object: TypeToken<Map<String, PopularDestination>>() {}.type
    val map = Gson().fromJson<Map<String, PopularDestination>>(json, type)
    val popularDestination = map[locale]
    val defaultDestination = map["us"]
    return if (popularDestination != null) {
      popularDestination.getOriginAndRandomDestination()
    } else {
      if (defaultDestination != null) {
        defaultDestination.getOriginAndRandomDestination()
      } else {
        Pair("LAS", "LAX")
      }
    }
  }
}
