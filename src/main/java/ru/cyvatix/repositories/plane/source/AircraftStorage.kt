/*
 * Keeps the aircraft list as one Gson JSON string in a private preferences file named after the
 * package plus "_planes".
 */
package ru.cyvatix.repositories.plane.source

import android.app.Application
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.cyvatix.api.planes.model.Aircraft

class AircraftStorage(app: Application) {

    val prefs = app.getSharedPreferences(app.packageName + "_planes", 0)
    val gson = Gson()

    fun get(): List<Aircraft> {
        // The TypeToken keeps the List<Aircraft> element type, which a plain class literal would
        // lose.
        val type = object : TypeToken<List<Aircraft>>() {}.type
        // Malformed JSON throws here, and PlanesRepository.aircrafts catches that and falls back
        // to an empty map.
        return gson.fromJson<List<Aircraft>>(prefs.getString("aircraft_list", ""), type) ?: emptyList()
    }

    fun set(aircrafts: List<Aircraft>) {
        // The edit helper applies asynchronously by default rather than committing.
        prefs.edit {
            putString("aircraft_list", gson.toJson(aircrafts))
        }
    }

}
