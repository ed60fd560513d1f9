/*
 * Compound view that holds the departure and arrival direction fields and a switch icon. Taps on
 * each one pass through MonkeySafeClickListener and become a callback on the single registered
 * SimpleSearchPlacesViewListener. The view only reports taps: it never swaps or edits places
 * itself, so the owner must react to the callbacks.
 */
package ru.cyvatix.screen.searchform.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import cyvatix.common.ui.util.MonkeySafeClickListener

import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormDirectionView
import ru.bruimafia.officialtickets.R

class SimpleSearchPlacesView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    /**
     * Kept nullable so that taps arriving before registration are ignored through the safe calls
     * instead of failing.
     */
    private var listener: SimpleSearchPlacesViewListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.simple_search_places_view, this, true)
        findViewById<SearchFormDirectionView>(R.id.flDeparture).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                listener?.onDepartureClicked()
            }
        })
        findViewById<SearchFormDirectionView>(R.id.flArrival).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                listener?.onArrivalClicked()
            }
        })
        findViewById<ImageView>(R.id.ivSwitch).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                listener?.onSwitchDirectionsClicked()
            }
        })
    }

    /**
     * Each call replaces the previous listener, so only the most recently set one receives
     * callbacks.
     */
    fun setSimpleSearchPlacesViewListener(listener: SimpleSearchPlacesViewListener) {
        this.listener = listener
    }

    /**
     * There is one callback for each tappable child inflated in init.
     */
    interface SimpleSearchPlacesViewListener {

        fun onDepartureClicked()

        fun onArrivalClicked()

        fun onSwitchDirectionsClicked()
    }
}
