/*
 * An injectable holder that exposes the feature flags repository and declares no logic itself.
 */
package cyvatix.profile.domain

import com.ixdelia.core.featureflags.FeatureFlagsRepository
import javax.inject.Inject

class IsCitizenshipAvailableUseCase @Inject constructor(val featureFlagsRepository: FeatureFlagsRepository)
