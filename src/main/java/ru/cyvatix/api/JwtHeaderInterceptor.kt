package ru.cyvatix.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ru.cyvatix.repositories.profile.ProfileStorage

/**
 * Signs requests of a signed-in user with the user's token ("Authorization: Bearer ..."); requests
 * made while signed out go as they are.
 */
class JwtHeaderInterceptor(private val profileStorage: ProfileStorage) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = profileStorage.jwtToken
        val request = if (token.isNotEmpty()) {
            chain.request().newBuilder()
                .header(AUTHORIZATION_HEADER, "Bearer $token")
                .build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
