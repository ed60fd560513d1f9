package app.view

import android.content.Context
import app.session2.ContextExtractor

/**
 * Keeps the dashboard links of the recorded visitor and session, where getVisitorUrl,
 * getSessionUrl and the integration listener read them.
 */
class ViewManager {

    private var loadedVisitorUrl: String? = null

    /**
     * Stores the links; a link already stored since the last reset is not written again.
     */
    fun loadUrl(visitorUrl: String, sessionUrl: String?) {
        if (visitorUrl == loadedVisitorUrl && sessionUrl == null) return
        val editor = ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).edit()
        editor.putString("SDK_DASHBOARD_VISITOR_URL", visitorUrl)
        if (sessionUrl != null) editor.putString("SDK_DASHBOARD_SESSION_URL", sessionUrl)
        editor.apply()
        loadedVisitorUrl = visitorUrl
    }

    fun reset() {
        loadedVisitorUrl = null
    }
}
