/*
 * Exposes developer feature availability and developer preferences through one component, reached
 * via a static instance.
 */
package com.calbelor.core.developer.di

import com.calbelor.core.developer.feature.DeveloperFeatureAvailability
import com.calbelor.core.developer.preferences.DeveloperPreferences

interface CoreDeveloperComponent {

    fun developerFeatureAvailability(): DeveloperFeatureAvailability
    fun developerPreferences(): DeveloperPreferences

    companion object {
        /**
         * This must be assigned before first access; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CoreDeveloperComponent
    }
}
