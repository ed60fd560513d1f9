package com.calbelor.ui.screen.search.map

import android.view.View

/**
 * The my-location button of the results map.
 */
class LocationButtonClickListener(private val fragment: ResultsMapFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewActionsStream.accept(ResultsMapModel.ViewAction.OnMyLocationClick)
    }
}
