/*
 * Resolves the assisted mobile type as an Rx Single by mapping a remote flag variant key onto an
 * enum value. In debug builds a developer setting can force NATIVE instead. That setting's stream
 * is read once before the decision, and the flag Single is subscribed to only when forcing is off.
 */
package ru.cyvatix.screen.assisted.usecase

import cyvatix.common.flagr.domain.model.CyvatixFlagrFlag
import cyvatix.common.flagr.domain.repository.FlagrRepository
import io.reactivex.Single
import ru.cyvatix.preferences.DevSettings
import ru.bruimafia.officialtickets.BuildConfig

class GetMobileTypeUseCase(
     val flagrRepository: FlagrRepository,
     val devSettings: DevSettings,
) {

    fun getAssistedMobileType(): Single<AssistedMobileType> {

        // Unknown variant keys fall back to WEB
        val mobileTypeSingle: Single<AssistedMobileType> =
            flagrRepository.getVariant(CyvatixFlagrFlag.ASSISTED_MOBILE_TYPE)
                .map { variant ->
                    AssistedMobileType.values().find { it.value == variant.key } ?: AssistedMobileType.WEB
                }

        return if (BuildConfig.DEBUG) {
            // Waits for the first emission of the force setting; an empty stream ends in an error
            // from firstOrError.
            devSettings.observeForceNativeAutobookingsMobileType().firstOrError()
                .flatMap {
                    // The emitted value is ignored and the synchronous getter decides: true yields
                    // NATIVE without the flag, and false falls through to the flag result.
                    devSettings.isForceNativeAutobookingsMobileType()
                        .takeIf { isForce -> isForce }
                        ?.let { Single.just(AssistedMobileType.NATIVE) }
                        ?: mobileTypeSingle
                }
        } else {
            mobileTypeSingle
        }
    }
}
