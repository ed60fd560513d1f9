/*
 * Exposes the deeplink resolver interactor through one static instance, which must be assigned
 * before anything reads it.
 */
package com.calbelor.deeplink


interface DeeplinkResolverComponent {

    fun deeplinkResolverInteractor(): DeeplinkResolverInteractor

    companion object {
        lateinit var instance: DeeplinkResolverComponent
    }
}
