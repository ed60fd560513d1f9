/*
 * Hands out the account and hotels server clients and a URL shortener.
 */
package com.calbelor.api.di

import com.calbelor.api.AccountApi
import com.calbelor.api.CalbelorApi
import com.ixdelia.core.shortener.UrlShortener

interface NetworkComponent {

    fun accountApi(): AccountApi
    fun calbelorApi(): CalbelorApi
    fun urlShortener(): UrlShortener

    companion object {
        /**
         * Reading it before anything assigns it throws.
         */
        lateinit var instance: NetworkComponent
    }
}
