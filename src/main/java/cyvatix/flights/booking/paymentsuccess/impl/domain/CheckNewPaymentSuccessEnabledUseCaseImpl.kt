package cyvatix.flights.booking.paymentsuccess.impl.domain

import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * The new screen is on when the local feature flag turns it on or the remote config enables it.
 * Both are read again on each call.
 */
internal class CheckNewPaymentSuccessEnabledUseCaseImpl(
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val remoteConfigRepository: AsRemoteConfigRepository
) : CheckNewPaymentSuccessEnabledUseCase {

    override fun invoke(): Boolean =
        featureFlagsRepository.isEnabled(FeatureFlag.PAYMENT_SUCCESS_SCREEN) ||
            remoteConfigRepository.isNewPaymentSuccessScreenEnabled
}
