package com.calbelor.api.di

interface NetworkKeysComponent {

    /**
     * The token the hotels server knows this install by.
     */
    fun token(): String

    /**
     * The host name the app reports to the hotels server.
     */
    fun host(): String

    companion object {
        lateinit var instance: NetworkKeysComponent
    }
}
