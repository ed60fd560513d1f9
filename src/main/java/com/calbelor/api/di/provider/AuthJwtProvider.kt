package com.calbelor.api.di.provider

/**
 * The token of the signed-in user, empty while nobody is signed in.
 */
fun interface AuthJwtProvider {
    fun authJwt(): String
}
