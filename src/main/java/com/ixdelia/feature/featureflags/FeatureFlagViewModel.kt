/*
 * Holds the display state of one feature flag row in the settings list.
 */
package com.ixdelia.feature.featureflags

internal data class FeatureFlagViewModel(
    val id: String,
    val description: String,
    val isEnabled: Boolean,
    val isOverridden: Boolean,
)
