/*
 * Stores each variant under its flag key as its own JSON string, in a dedicated preferences file.
 * get decodes on every read and gives null for an unknown key.
 */
package cyvatix.common.remoteconfig.flagr.cache

import android.content.Context
import cyvatix.common.flagr.domain.model.Variant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps variants in shared preferences as JSON, so the last fetched values survive a restart.
 */
class PersistentCache(context: Context) : FlagrCache {

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun get(key: String): Variant? =
        preferences.getString(key, null)?.let { Json.decodeFromString<Variant>(it) }

    override fun putAll(variants: Map<String, Variant>) {
        val editor = preferences.edit()
        variants.forEach { (key, variant) -> editor.putString(key, Json.encodeToString(variant)) }
        // putAll writes all entries in one edit, so a following get sees them at once, and keys
        // not in the map are kept.
        editor.apply()
    }

    private companion object {
        const val FILE_NAME = "flagr_remote_config_cache"
    }
}
