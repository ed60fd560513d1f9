/*
 * Holds one onboarding page's content: styled header and message, badge flag and pictures.
 */
package ru.cyvatix.screen.onboarding

import android.text.SpannableString

data class OnboardingItemViewModel(
    val showNewBadge: Boolean = false,
    val header: SpannableString,
    val message: SpannableString,
    val pictures: List<OnboardingPictureViewModel>,
)
