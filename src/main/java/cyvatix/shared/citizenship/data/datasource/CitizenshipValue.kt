/*
 * Persists the user's Citizenship in SharedPreferences as a JSON string under one key, through a
 * TypedValue backed by a PreferenceDelegate. get returns the default citizenship when the key
 * holds nothing and otherwise decodes the JSON; set encodes the value and overwrites the stored
 * string.
 */
package cyvatix.shared.citizenship.data.datasource

import android.content.SharedPreferences

import cyvatix.shared.citizenship.domain.entity.Citizenship

import io.denison.typedvalue.TypedValue
import io.denison.typedvalue.delegate.PreferenceDelegate

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class CitizenshipValue(
    preferences: SharedPreferences
) : TypedValue<Citizenship>(
    delegate = PreferenceDelegate(preferences),
    key = CITIZENSHIP_KEY,
    defaultValue = DEFAULT_CITIZENSHIP
) {

    /**
     * A stored string that is not valid Citizenship JSON makes decoding throw instead of returning
     * the default.
     */
    override fun get(): Citizenship {
        // An empty string means nothing has been stored yet
        return when (val string = delegate.getString(key, "")) {
            "" -> defaultValue
            else -> Json.decodeFromString(serializer<Citizenship>(), string)
        }
    }

    override fun set(value: Citizenship) {
        delegate.putString(key, Json.encodeToString(serializer<Citizenship>(), value))
    }
}

private const val CITIZENSHIP_KEY = "citizenship_key"

/**
 * No citizenship chosen yet: no country code and an empty name.
 */
private val DEFAULT_CITIZENSHIP = Citizenship(iata = null, name = "")
