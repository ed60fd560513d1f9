/*
 * Lists what the feature flags screen asks its host for: the build's app and build type, and
 * storage for default and overridden values.
 */
package com.ixdelia.feature.featureflags

import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.utils.BuildInfo

/**
 * What the feature flags screen needs from its host.
 */
interface FeatureFlagsSettingsDependencies {

    /**
     * Nullable, so the screen must cope with an unknown app type.
     */
    fun appType(): BuildInfo.AppType?

    fun buildType(): BuildInfo.BuildType?

    fun defaultValueStorage(): FeatureFlagsDefaultValueStorage

    fun overriddenValueStorage(): FeatureFlagsOverriddenValueStorage
}
