package com.calbelor.feature.developer

/**
 * The developer settings are part of this build; the profile still shows them only in debug builds.
 */
class DeveloperFeatureAvailability : com.calbelor.core.developer.feature.DeveloperFeatureAvailability {
    override val isAvailable: Boolean = true
}
