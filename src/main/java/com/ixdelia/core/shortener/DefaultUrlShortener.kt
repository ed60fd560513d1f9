/*
 * Shortens URLs through a remote service and expands short ones by reading the redirect target of
 * a plain HTTP request.
 */
package com.ixdelia.core.shortener

import com.ixdelia.core.shortener.data.ShortUrlService

import io.reactivex.Single

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

class DefaultUrlShortener(
        private val shortUrlService: ShortUrlService,
        private val client: OkHttpClient
) : UrlShortener {

    /**
     * The long URL is passed twice, and only the shortUrl field of the reply is kept.
     */
    override fun shorten(url: String): Single<String> =
            shortUrlService.shortenUrl("shorturl", "json", url, url)
                    .map { it.shortUrl }

    override fun unshorten(shortUrl: String): Single<String> = Single.fromCallable {
        val request = Request.Builder().url(shortUrl).build()
        // The target comes from the Location header of the returned response, so the client must
        // not follow redirects. A missing header becomes an IOException, and use closes the
        // response.
        client.newCall(request).execute().use { it.header("Location") } ?: throw IOException("Can't load full URL")
    }
}
