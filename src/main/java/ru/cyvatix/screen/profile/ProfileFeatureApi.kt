/*
 * Gives the profile feature's fragment factory and rate-app objects through one static instance.
 */
package ru.cyvatix.screen.profile

import cyvatix.common.di.android.fragment.DaggerFragmentFactory

interface ProfileFeatureApi {
    fun fragmentFactory(): DaggerFragmentFactory
    fun rateAppRouter(): RateAppRouter
    fun rateAppStatistics(): RateAppStatistics

    companion object {
        /**
         * Reading this before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ProfileFeatureApi
    }
}
