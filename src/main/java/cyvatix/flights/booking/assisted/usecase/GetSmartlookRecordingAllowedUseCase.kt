package cyvatix.flights.booking.assisted.usecase

import com.ixdelia.utils.AppBuildInfo
import cyvatix.common.flagr.domain.model.Flag
import cyvatix.common.flagr.domain.repository.FlagrRepository
import io.reactivex.Single

/**
 * Asks the asb-feat-smartlook flag, for this app, whether the assisted booking session may be
 * recorded. A missing variant or a failed request means no recording.
 */
class GetSmartlookRecordingAllowedUseCase(
    private val appBuildInfo: AppBuildInfo,
    private val flagrRepository: FlagrRepository
) {
    operator fun invoke(): Single<Boolean> =
        flagrRepository.requestSingle(Flag(FLAG_KEY, mapOf("appName" to appBuildInfo.appName)))
            .map(SmartlookFlagIsOn)
            .toSingle(false)
            .doOnError(SmartlookFlagErrorLogger)
            .onErrorReturnItem(false)

    private companion object {
        const val FLAG_KEY = "asb-feat-smartlook"
    }
}
