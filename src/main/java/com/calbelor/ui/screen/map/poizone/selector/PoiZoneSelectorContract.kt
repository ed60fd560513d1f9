/*
 * Defines the selector's view contract: the view emits zone selections and renders zone names
 * along with the selected one, which may be null.
 */
package com.calbelor.ui.screen.map.poizone.selector

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface PoiZoneSelectorContract {

    interface View : MvpView {
        fun viewActions(): Observable<ViewAction>
        fun bindTo(model: ViewModel)
    }

    data class ViewModel(
        val poiZones: List<String>,
        val selectedPoiZone: String?
    )

    sealed class ViewAction {
        data class OnPoiZoneSelect(val poiZone: String) : ViewAction()
    }
}
