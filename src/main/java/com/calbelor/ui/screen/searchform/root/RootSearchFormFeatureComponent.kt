package com.calbelor.ui.screen.searchform.root

import com.ixdelia.utils.BuildInfo

/**
 * Component of the hotels tab's root search form (DaggerRootSearchFormFeatureComponent).
 */
interface RootSearchFormFeatureComponent {
    fun buildInfo(): BuildInfo
    fun presenter(): RootSearchFormPresenter
}
