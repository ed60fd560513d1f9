/*
 * Holds the short link read from the reply's JSON field "shorturl".
 */
package com.ixdelia.core.shortener.data

import com.google.gson.annotations.SerializedName

class ShortUrlResponse(
    @SerializedName("shorturl")
    val shortUrl: String
)
