package app

import app.session2.ContextExtractor

object PreferenceReader {

    /**
     * Reads a string from the named preferences; [message] is the error text when the
     * preferences cannot be had.
     */
    @JvmStatic
    fun getString(name: String, mode: Int, message: String, key: String, defaultValue: String?): String? {
        val preferences = requireNotNull(ContextExtractor.appContext().getSharedPreferences(name, mode)) { message }
        return preferences.getString(key, defaultValue)
    }
}
