/*
 * Keeps a table that links session keys to vid hashes and vids. It is loaded once from shared
 * preferences when an instance is built, and it starts as SessionToVidTable(null) if nothing
 * deserializes. In-memory changes persist only after saveVidHashTable runs.
 */
package app.session2

import android.content.Context
import app.render.snapshot.SessionToVidTable
import app.sdk.core.json.JsonHelper

class VidHashManager {
    val vidHashTable: SessionToVidTable =
        JsonHelper.serializer().fromJson(
            ContextExtractor.appContext()
                .getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
                .getString("SDK_SETTING_VID_HASH_TABLE", ""),
            SessionToVidTable::class.java
        ) ?: SessionToVidTable(null)

    fun saveLatestVidHash() {
        val processedHash = RandomIds.generate(10)

        ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .edit()
            .putString("SDK_SETTING_LATEST_VID_HASH", processedHash)
            .apply()
    }

    fun getVidHash(sessionKey: String): String? {
        // Takes two lookups: the session's own entry gives a vidHash, and then the first entry
        // with that hash and a non-null vid supplies the result. For example, if s1 maps to hash h
        // with no vid and s2 maps to h with vid v, then getVidHash("s1") returns v.
        return vidHashTable.sessionHashes?.firstOrNull { it.sessionKey == sessionKey }?.vidHash?.let { vidHash ->
            vidHashTable.sessionHashes?.firstOrNull { it.vidHash == vidHash && it.vid != null }?.vid
        }
    }

    fun removeSession(sessionKey: String) {
        vidHashTable.sessionHashes?.firstOrNull { sessionHash -> sessionHash.sessionKey == sessionKey }?.let {
            vidHashTable.sessionHashes?.remove(
                it
            )
        }
        // Saves even when no entry matched.
        saveVidHashTable()
    }

    fun saveVidHashTable() {
        ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
            .edit()
            .putString("SDK_SETTING_VID_HASH_TABLE", JsonHelper.serializer().toJson(vidHashTable))
            .apply()
    }
}
