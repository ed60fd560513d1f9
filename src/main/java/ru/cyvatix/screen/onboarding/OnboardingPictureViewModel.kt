/*
 * Describes one onboarding picture: a drawable, a tint colour resource that setData applies only
 * when isPhoto is false, and a badge flag.
 */
package ru.cyvatix.screen.onboarding

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.cyvatix.core.R

data class OnboardingPictureViewModel(
    @DrawableRes val drawableResource: Int,
    @ColorRes val tintColor: Int = R.color.brand_primary_500,
    val isPhoto: Boolean = false,
    val showNewBadge: Boolean = false,
)
