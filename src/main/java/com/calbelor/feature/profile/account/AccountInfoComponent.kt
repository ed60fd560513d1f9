package com.calbelor.feature.profile.account

/**
 * Component of the account screen; the profile feature component builds it and hands it to
 * AccountInfoFragment.initialComponent.
 */
interface AccountInfoComponent {
    fun presenter(): AccountInfoPresenter
}
