package com.calbelor.feature.profile.aboutus

/**
 * Component of the about-us screen; the profile feature component builds it and hands it to
 * AboutUsFragment.initialComponent.
 */
interface AboutUsComponent {
    fun presenter(): AboutUsPresenter
}
