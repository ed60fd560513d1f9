package ru.cyvatix.api

import okhttp3.Interceptor
import okhttp3.Response
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

// On an SSL error for a host with a known static IP, makes AsDns resolve that host to it from then on.
class DnsBypassInterceptor(private val dns: AsDns) : Interceptor {

    /**
     * Both subclasses extend SSLException, so any SSLException matches.
     */
    private fun isSslError(e: Exception) = when (e) {
        is SSLHandshakeException, is SSLPeerUnverifiedException, is SSLException -> true
        else -> false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)

            // Turning 525 and 526 into exceptions sends them through the catch below, so they
            // trigger the bypass too.
            if (!response.isSuccessful) when (response.code) {
                // 525 and 526 are treated as SSL errors
                525 -> throw SSLHandshakeException("").also { response.close() }
                526 -> throw SSLException("").also { response.close() }
            }
            return response
        } catch (e: Exception) {
            val host = request.url.host
            // Only later lookups change. This call still fails with the original exception.
            if (isSslError(e) && dns.hasStaticIpForHost(host)) {
                dns.useLocalDnsForHost(host)
            }
            throw e
        }
    }
}
