/*
 * Wraps one private SharedPreferences file with typed getters and setters for session, user,
 * SDK-option and referrer values. Every accessor goes through getPrefs, which looks the file up
 * from ContextExtractor's application context on each call, so that context must be ready first.
 * Objects are stored as JSON text through JsonHelper's serializer, and each write is its own edit
 * committed with apply.
 */
package app.session2

import android.content.Context
import android.content.SharedPreferences
import app.net.api.InitResponse
import app.net.api.config.SdkOptions
import app.sdk.core.json.JsonHelper
import app.sdk.core.consistency.ConsistencyItem
import app.sdk.core.consistency.SessionParser
import com.smartlook.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import org.json.JSONObject

object PreferenceStore {
    @JvmStatic
    fun getInstance(): PreferenceStore = this

    fun getPreferences(): SharedPreferences = getPrefs()

    fun getRenderingModeName(): String = getInternalRenderingMode()

    fun getPrefs(): SharedPreferences {
        return ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
    }

    // SESSION statics / userIdentifier
    fun getSessionUserIdentifier(): String? {
        return getPrefs().getString("SESSION_USER_IDENTIFIER", null)
    }

    fun getSdkOptions(): SdkOptions? {
        return getObject("SDK_OPTIONS", SdkOptions::class.java)
    }

    fun getSdkSettingKey(): String {
        return getPrefs().getString("SDK_SETTING_KEY", "NOT_DEFINED")!!
    }

    fun setSdkSettingKey(key: String) {
        putString(key, "SDK_SETTING_KEY")
    }

    @JvmStatic
    fun getInternalRenderingMode(): String {
        // A locally set mode wins over the server-supplied one; if neither key is stored, the
        // result is "native".
        return getPrefs().getString("INTERNAL_RENDERING_MODE", null)
            ?: getPrefs().getString("SERVER_INTERNAL_RENDERING_MODE", null) ?: "native"
    }

    @JvmStatic
    fun getEventTrackingMode(): Byte {
        // The stored Int is narrowed with toByte, so only its low eight bits survive; with nothing
        // stored, the code of FULL_TRACKING is returned.
        return getInteger("EVENT_TRACKING_MODE")?.toByte() ?: EventTrackingMode.FULL_TRACKING.code
    }

    fun getInteger(key: String): Int? {
        // -1 is the missing-value marker, so a stored -1 reads back as null just like an absent
        // key; getLong uses the same rule.
        val value = getPrefs().getInt(key, -1)
        return if (value == -1) null else value
    }

    /**
     * Callers cannot tell an absent value from unparsable text, because both come back as null;
     * getSessionUserImmutableProps follows the same rules under its own key.
     */
    fun getSessionUserProps(): JSONObject? {
        try {
            val propsString: String? = getPrefs().getString("SESSION_USER_PROPS", null)

            return if (propsString != null) JSONObject(propsString) else return null
        } catch (e: Exception) {
            // Exception on wrong user param/prop json parse
            return null
        }
    }

    fun getSessionUserImmutableProps(): JSONObject? {
        try {
            val propsString = getPrefs().getString("SESSION_USER_IMMUTABLE_PROPS", null)

            return if (propsString != null) JSONObject(propsString) else return null
        } catch (e: Exception) {
            // Exception on wrong user param/prop json parse
            return null
        }
    }

    @JvmStatic
    internal fun setInitResponse(initResponse: InitResponse) {
        // The play URL is written only when present, so a response without one leaves any earlier
        // URL in place.
        initResponse.playUrl?.also { putString(it, "SDK_DASHBOARD_SESSION_URL") }

        putObject(initResponse, "SDK_INIT_RESPONSE")
    }

    fun isSessionMatching(sessionId: String, consistencyItemList: List<ConsistencyItem>?): Boolean {
        // The string compared is the one stored under the session id itself as the key, with an
        // empty-string default, and the match is decided by SessionParser.
        return SessionParser.isMatching(getPrefs().getString(sessionId, ""), consistencyItemList)
    }

    @JvmStatic
    fun setReferrer(referrer: String, source: String) {
        // The force flag and both values are written by three separate edits, each applied on its
        // own.
        putBoolean(true, "REFERRER_UPDATE_FORCE")
        putString(referrer, "REFERRER_VALUE")
        putString(source, "REFERRER_SOURCE")
    }

    fun putString(value: String?, key: String) {
        getPrefs().edit().putString(key, value).apply()
    }

    fun putBoolean(value: Boolean, key: String) {
        getPrefs().edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return getPrefs().getBoolean(key, defaultValue)
    }

    fun getLong(key: String): Long? {
        val value = getPrefs().getLong(key, -1)
        return if (value == -1L) null else value
    }

    fun putLong(value: Long, key: String) {
        getPrefs().edit().putLong(key, value).apply()
    }

    /**
     * Pairs with getObject: the value is kept as JSON text, which getObject parses back into
     * whatever class it is given.
     */
    fun putObject(`object`: Any?, key: String) {
        getPrefs().edit()
            .putString(key, JsonHelper.serializer().toJson(`object`))
            .apply()
    }

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return JsonHelper.serializer().fromJson(getPrefs().getString(key, ""), clazz)
    }
}
