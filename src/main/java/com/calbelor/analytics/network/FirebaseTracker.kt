package com.calbelor.analytics.network

/**
 * The Firebase analytics instance the hotels analytics report through.
 */
interface FirebaseTracker {

    /**
     * The Firebase id of this app install, or null while it is not known yet.
     */
    fun appInstanceId(): String?
}
