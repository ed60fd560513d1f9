package com.calbelor.ui.screen.search.map

import android.view.View

/**
 * The POI zone button of the results map.
 */
class PoiZoneButtonClickListener(private val fragment: ResultsMapFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewActionsStream.accept(ResultsMapModel.ViewAction.OnPoiZoneClick)
    }
}
