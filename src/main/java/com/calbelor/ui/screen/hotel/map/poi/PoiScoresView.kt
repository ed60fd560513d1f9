package com.calbelor.ui.screen.hotel.map.poi

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

/**
 * The neighbourhood sheet of the hotel map. viewActions carries the tapped distance rows
 * (DistanceMapPoiItemViewModel) and show-more taps.
 */
interface PoiScoresView : MvpView {
    val viewActions: Observable<Any>

    /** count is the number of places listed, for the title. */
    fun bindTo(items: List<Any>, count: Int)

    fun collapse()
}
