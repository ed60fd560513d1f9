/*
 * Shortener that does nothing: shorten echoes the URL unchanged, and unshorten always fails with
 * an IOException.
 */
package com.ixdelia.core.shortener

import io.reactivex.Single

import java.io.IOException

class StubUrlShortener : UrlShortener {

    override fun shorten(url: String): Single<String> =
            Single.just(url)

    override fun unshorten(shortUrl: String): Single<String> =
            Single.error(IOException("Can't load full URL"))
}
