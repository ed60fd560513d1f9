/*
 * An injectable holder that exposes the feature flags and locale repositories and makes no checks
 * of its own.
 */
package cyvatix.profile.domain

import cyvatix.common.locale.LocaleRepository
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import javax.inject.Inject

class IsFindTicketAlgorithmAvailableUseCase @Inject constructor(
    val featureFlagsRepository: FeatureFlagsRepository,
    val localeRepository: LocaleRepository
)
