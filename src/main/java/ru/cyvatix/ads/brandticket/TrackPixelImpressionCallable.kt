/*
 * Sends a blocking GET to the pixel URL with the repository's client and returns the response,
 * which the caller must close.
 */
package ru.cyvatix.ads.brandticket

import java.io.IOException
import java.util.concurrent.Callable
import okhttp3.Request

class TrackPixelImpressionCallable(
    private val repository: BrandTicketRepository,
    private val pixelUrl: String,
) : Callable<Any?> {

    @Throws(IOException::class)
    override fun call() = repository.okHttpClient.newCall(Request.Builder().url(pixelUrl).build()).execute()
}
