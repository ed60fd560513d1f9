package com.calbelor.feature.profile.di

import com.calbelor.feature.profile.aboutus.AboutUsComponent
import com.calbelor.feature.profile.account.AccountInfoComponent
import com.calbelor.feature.profile.currency.CurrencyComponent
import com.calbelor.feature.profile.main.ProfilePresenter

/**
 * The profile tab's graph: its root presenter and the components of the screens it opens.
 */
interface ProfileFeatureComponent {

    fun profilePresenter(): ProfilePresenter

    fun aboutUsComponent(): AboutUsComponent

    fun accountInfoComponent(): AccountInfoComponent

    fun currencyComponent(): CurrencyComponent

    interface Factory {
        fun create(dependencies: ProfileFeatureDependencies): ProfileFeatureComponent
    }
}
