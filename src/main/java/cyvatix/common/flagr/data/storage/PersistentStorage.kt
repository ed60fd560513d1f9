/*
 * Keeps Variant objects in a private SharedPreferences file as one JSON string per caller-chosen
 * key. On write, the Variant is copied into VariantDto, encoded with kotlinx Json and saved with
 * apply. On read, the JSON is decoded back and a new Variant is built from it. getAll decodes
 * every value in the file, whatever its key.
 */
package cyvatix.common.flagr.data.storage

import android.content.Context
import android.content.SharedPreferences
import cyvatix.common.flagr.data.storage.model.VariantDto
import cyvatix.common.flagr.domain.model.Variant
import cyvatix.common.flagr.domain.storage.FlagrStorage
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PersistentStorage(
    context: Context,
) : FlagrStorage {

    /**
     * Every instance opens the same named file, so all of them see the same entries.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun set(
        key: String,
        value: Variant,
    ) {
        val editor = sharedPreferences.edit()
        val valueDto = VariantDto(
            key = value.key,
            flagKey = value.flagKey,
            attachment = value.attachment
        )
        editor.putString(
            key,
            Json.encodeToString(valueDto)
        )
        // apply updates the in-memory map at once, so a later get sees the value; the disk write
        // happens asynchronously.
        editor.apply()
    }

    override fun get(key: String): Variant? {
        // An absent key gives null; a stored string that is not valid VariantDto JSON makes
        // decodeFromString throw.
        return sharedPreferences.getString(key, null)
            ?.let { jsonStr ->
                Json.decodeFromString<VariantDto>(jsonStr)
                    .let { VariantDto ->
                        Variant(
                            key = VariantDto.key,
                            flagKey = VariantDto.flagKey,
                            attachment = VariantDto.attachment
                        )
                    }
            }
    }

    override fun remove(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    override fun getAll(): Set<Variant> {
        // Each value is turned into a string and decoded; Variants with equal fields merge into
        // one, because toSet uses data-class equality.
        return sharedPreferences.all.values.map { jsonStr ->
            jsonStr.toString().let { Json.decodeFromString<VariantDto>(it) }
                .let { VariantDto ->
                    Variant(
                        key = VariantDto.key,
                        flagKey = VariantDto.flagKey,
                        attachment = VariantDto.attachment
                    )
                }
        }.toSet()
    }

    override fun clear() {
        val editor = sharedPreferences.edit()
        // This removes every entry in the file, not only those this instance wrote.
        editor.clear()
        editor.apply()
    }

    companion object {

        private const val FILE_NAME = "flagr_persistent_storage"
    }
}
