package com.ixdelia.core.shortener.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The URL shortener's API: one GET that answers with the short form of a URL.
 */
interface ShortUrlService {

    @GET("yourls-api.php")
    fun shortenUrl(
        @Query("action") action: String,
        @Query("format") format: String,
        @Query("url") url: String,
        @Query("title") title: String
    ): Single<ShortUrlResponse>
}
