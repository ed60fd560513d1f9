package com.calbelor.api.interceptor

import com.calbelor.api.di.provider.AuthJwtProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Signs the requests of a signed-in user with the user's token; requests made while signed out go
 * as they are.
 */
class JwtHeaderInterceptor(private val authJwtProvider: AuthJwtProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = authJwtProvider.authJwt()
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
