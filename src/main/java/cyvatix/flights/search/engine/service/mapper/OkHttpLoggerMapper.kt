/*
 * Adapts the library's Logger config to the logger of OkHttp's logging interceptor, passing each
 * message straight through.
 */
package cyvatix.flights.search.engine.service.mapper

import cyvatix.flights.search.engine.service.config.Logger
import okhttp3.logging.HttpLoggingInterceptor

internal fun Logger.toOkHttpLogger(): HttpLoggingInterceptor.Logger = object : HttpLoggingInterceptor.Logger {

    override fun log(message: String) = this@toOkHttpLogger.log(message)
}
