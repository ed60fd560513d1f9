package com.calbelor.ui.screen.searchform.root

import cyvatix.common.mvp.MvpView
import com.calbelor.sdk.model.SearchParams

/**
 * The hotels tab's root: the search form over a picture of the chosen city or a map of the chosen
 * point.
 */
interface RootSearchFormMvpView : MvpView {
    fun bindTo(params: SearchParams)
}
