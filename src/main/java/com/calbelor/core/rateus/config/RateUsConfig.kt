/*
 * Carries the rating prompt settings that create in RateUsConfigFactory fills in.
 */
package com.calbelor.core.rateus.config

data class RateUsConfig(
    val rateMode: RateMode?,
    val controlType: ControlType?,
    val emojiType: EmojiType?,
    val confirmAfterRate: Boolean
)
