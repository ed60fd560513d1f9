package app.session2

import android.content.Context

/**
 * The application context under the name the SDK controller reads it by.
 */
object AppContext {

    @JvmStatic
    fun context(): Context = ContextExtractor.appContext()
}
