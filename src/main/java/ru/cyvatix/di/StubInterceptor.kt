package ru.cyvatix.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The mock interceptor of builds without mocks: passes every request on unchanged.
 */
class StubInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
