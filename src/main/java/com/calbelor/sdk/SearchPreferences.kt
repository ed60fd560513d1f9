package com.calbelor.sdk

import com.calbelor.sdk.preferences.SearchParamsValue

/**
 * The search form's params and the params of the last started search.
 */
interface SearchPreferences {
    val searchParams: SearchParamsValue
    val lastSearchSearchParams: SearchParamsValue
}
