package com.calbelor.ui.screen.search.gates

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.search.gates.item.GateViewModel

/**
 * The search-progress screen listing the gates (agencies) being queried.
 */
interface GatesView : MvpView {
    fun bind(items: List<GateViewModel>)
}
