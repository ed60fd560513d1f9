package com.ixdelia.core.featureflags

class FeatureFlagsRepository(
    private val overriddenValueStorage: FeatureFlagsOverriddenValueStorage,
    private val defaultValueStorage: FeatureFlagsDefaultValueStorage,
    private val isDevBuild: Boolean
) {

    /**
     * A debug override wins over the dev-build default, which wins over enabled_features.txt. A
     * flag found in none of them is off.
     */
    fun isEnabled(flag: FeatureFlag): Boolean {
        // value was overridden by the user
        val overriddenValue = overriddenValueStorage.get(flag.id)
        if (overriddenValue != null) {
            return overriddenValue
        }

        // if the flag is enabled by default for the dev build
        if (flag.enabledByDefaultForDevBuild && isDevBuild) {
            return true
        }

        // if the flag is enabled for release
        val enabled = flag.id in defaultValueStorage.enabledFeatures
        if (enabled) {
            return true
        }

        // flag is disabled
        return false
    }
}
