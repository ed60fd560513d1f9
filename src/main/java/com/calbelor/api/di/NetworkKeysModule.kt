package com.calbelor.api.di

/**
 * The keys the hotels server knows the app by. A null [token] is replaced by a token kept on the
 * device; [hostPostfix] ends the host name the app reports.
 */
class NetworkKeysModule(
    val token: String?,
    val hostPostfix: String?,
)
