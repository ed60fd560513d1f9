/*
 * Defines the closed set of row models that the profile list shows and that the delegates match by
 * type. Nested sealed groups let a check against a parent class cover all its variants, such as
 * any preference row or either auth state. Data classes compare by their values, while the objects
 * are single shared instances.
 */
package com.calbelor.feature.profile.main

import com.calbelor.ui.view.avatar.ProfileAvatarViewModel

sealed class ProfileItemModel {

    sealed class AuthStateItemModel : ProfileItemModel() {

        data class AuthorizedItemModel(val avatarViewModel: ProfileAvatarViewModel?) : AuthStateItemModel()

        object UnauthorizedItemModel : AuthStateItemModel()
    }

    data class AppVersionItemModel(val value: String) : ProfileItemModel()

    sealed class ActionButtonItemModel : ProfileItemModel() {

        object OpenRateUsItemModel : ActionButtonItemModel()

        object OpenFeedbackItemModel : ActionButtonItemModel()

        object OpenAboutUsItemModel : ActionButtonItemModel()

        object OpenDevSettingsItemModel : ActionButtonItemModel()
    }

    /**
     * Each subclass overrides value with its own constructor property, so value takes part in that
     * data class's equals and hashCode.
     */
    sealed class PreferenceItemModel(open val value: String) : ProfileItemModel() {

        data class UnitSystemItemModel(override val value: String) : PreferenceItemModel(value)

        data class CurrencyItemModel(override val value: String) : PreferenceItemModel(value)

        data class TotalPricePerNightItemModel(override val value: String) : PreferenceItemModel(value)
    }

    sealed class CheckablePreferenceItemModel(open val isEnabled: Boolean) : ProfileItemModel() {

        data class ShowDormitoryRoomsAndSharedBathroomsItemModel(override val isEnabled: Boolean) :
            CheckablePreferenceItemModel(isEnabled)
    }

    object SpaceItemModel : ProfileItemModel()
}
