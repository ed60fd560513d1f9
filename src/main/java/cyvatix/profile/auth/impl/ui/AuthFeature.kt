/*
 * Pairs each sign-in benefit with its title, description, icon and accent colour resources.
 * AuthFeatureSet orders these constants for each entry point, and AuthFeatureItem binds one to
 * each row, using primaryColorRes only for the leading feature of a non-DEFAULT set.
 */
package cyvatix.profile.auth.impl.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.bruimafia.officialtickets.R

/**
 * One benefit of signing in, as the sign-in screen lists it.
 */
enum class AuthFeature(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val primaryColorRes: Int,
) {
    /**
     * Leads both the DEFAULT and SUBSCRIPTION sets, but only SUBSCRIPTION gets its colour.
     */
    SUBSCRIPTIONS(
        R.string.auth_feature_subscriptions_title,
        R.string.auth_feature_subscriptions_description,
        R.drawable.ic_auth_feature_subscriptions,
        R.color.auth_feature_subscriptions
    ),
    SUPPORT(
        R.string.auth_feature_support_title,
        R.string.auth_feature_support_description,
        R.drawable.ic_auth_feature_support,
        R.color.auth_feature_support
    ),
    AUTOFILL(
        R.string.auth_feature_autofill_title,
        R.string.auth_feature_autofill_description,
        R.drawable.ic_auth_feature_autofill,
        R.color.auth_feature_autofill
    ),
}
