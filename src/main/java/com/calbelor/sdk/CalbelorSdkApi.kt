package com.calbelor.sdk

import com.calbelor.sdk.SearchRepository

/**
 * What the hotels search SDK offers to the screens.
 */
interface CalbelorSdkApi {
    fun searchRepository(): SearchRepository
}
