package com.calbelor.core.auth.processor

import io.reactivex.Completable

/**
 * Does what the hotels part must do when the user signs out.
 */
interface AuthProcessor {
    fun processLogout(socialNetworkCode: String): Completable
}
