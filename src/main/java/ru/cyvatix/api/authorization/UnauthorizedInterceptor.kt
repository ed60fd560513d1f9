/*
 * An OkHttp interceptor that watches every response for HTTP 401. On a 401 it logs the user out
 * through ProfileStorage and posts UnauthorizedEvent on the shared bus.
 */
package ru.cyvatix.api.authorization

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.profile.UnauthorizedEvent
import ru.cyvatix.repositories.profile.ProfileStorage

class UnauthorizedInterceptor(private val profileStorage: ProfileStorage) : Interceptor {

    private val eventBus = BusProvider.BUS

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Only exactly 401 triggers the logout; the response is returned either way, so callers
        // still see the error.
        if (response.code == HTTP_UNAUTHORIZED) {
            dropUser()
        }
        return response
    }

    private fun dropUser() {
        profileStorage.logout()
        eventBus.post(UnauthorizedEvent())
    }

    companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
