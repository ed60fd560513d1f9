package app.net

import app.session2.PreferenceStore

/**
 * A server environment of the recording service (0 alfa, 1 beta, 2 production). Its host is a
 * setting (preference SDK_SERVER_HOST_<index>, e.g. "https://host:port"); with none set, nothing
 * is sent.
 */
class ServerEnvironment(val index: Int) {

    val host: String?
        get() = PreferenceStore.getPrefs().getString("SDK_SERVER_HOST_$index", null)?.trimEnd('/')

    companion object {
        const val PRODUCTION = 2
    }
}
