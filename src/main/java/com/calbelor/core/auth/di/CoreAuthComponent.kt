/*
 * Exposes sign-in availability; reading instance before it is set throws.
 */
package com.calbelor.core.auth.di

import com.calbelor.core.auth.feature.AuthFeatureAvailability

interface CoreAuthComponent {

    fun authFeatureAvailability(): AuthFeatureAvailability

    companion object {
        lateinit var instance: CoreAuthComponent
    }
}
