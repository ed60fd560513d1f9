package com.calbelor.core.developer.feature

/**
 * Whether the developer settings can be opened.
 */
interface DeveloperFeatureAvailability {
    val isAvailable: Boolean
}
