/*
 * Builds a RateUsConfig from remote config, starting from fixed defaults and changing each field
 * only when the remote string equals one of that enum's value strings. Instant builds never read
 * remote config and get the defaults. The JvmName lets Java callers reach create as
 * RateUsConfigFactory.create.
 */
@file:JvmName("RateUsConfigFactory")

package com.calbelor.core.rateus.config

import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.ixdelia.utils.BuildInfo

import timber.log.Timber

fun create(buildInfo: BuildInfo, remoteConfigRepository: HlRemoteConfigRepository): RateUsConfig {
    // These defaults (OFF, BUTTONS, STARS, no confirmation) are what instant builds get and what
    // any unmatched remote string leaves in place.
    var rateMode = RateMode.OFF
    var controlType = ControlType.BUTTONS
    var emojiType = EmojiType.STARS
    var confirmAfterRate = false

    if (!buildInfo.isInstant) {
        // For example, a remote value matching none of OFF, DIRECT or SMART only logs a warning,
        // and rateMode stays OFF.
        when (val type = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.REVIEW_DIALOG)) {
            RateMode.OFF.value -> rateMode = RateMode.OFF
            RateMode.DIRECT.value -> rateMode = RateMode.DIRECT
            RateMode.SMART.value -> rateMode = RateMode.SMART
            else -> Timber.tag("RateUsConfig").w("Rate mode $type not found")
        }

        when (val type = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.REVIEW_CONTROL)) {
            ControlType.BUTTONS.value -> controlType = ControlType.BUTTONS
            ControlType.SLIDER.value -> controlType = ControlType.SLIDER
            else -> Timber.tag("RateUsConfig").w("ControlType $type not found")
        }

        when (val type = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.REVIEW_EMOJI)) {
            EmojiType.STARS.value -> emojiType = EmojiType.STARS
            EmojiType.FACES.value -> emojiType = EmojiType.FACES
            else -> Timber.tag("RateUsConfig").w("EmojiType $type not found")
        }

        // Unlike the string parameters, the boolean is taken as returned, with no match check.
        confirmAfterRate = remoteConfigRepository.remoteConfig.getBoolean(HlRemoteConfigParam.REVIEW_CONFIRM)
    }

    return RateUsConfig(
        rateMode = rateMode,
        controlType = controlType,
        emojiType = emojiType,
        confirmAfterRate = confirmAfterRate
    )
}
