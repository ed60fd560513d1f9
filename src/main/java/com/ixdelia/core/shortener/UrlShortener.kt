/*
 * Turns URLs into short links and short links back, both as Single results.
 */
package com.ixdelia.core.shortener

import io.reactivex.Single

interface UrlShortener {

    fun shorten(url: String): Single<String>

    fun unshorten(shortUrl: String): Single<String>
}
