package com.calbelor.api.di.provider

/**
 * The analytics ids the hotels server gets along with each request.
 */
fun interface AnalyticsIdsProvider {
    fun firebaseUserId(): String
}
