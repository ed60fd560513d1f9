/*
 * Two radio buttons that report the chosen trip class as a code string and can be set back from
 * one.
 */
package ru.cyvatix.screen.searchform.passtripclass.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.bruimafia.officialtickets.R

class TripClassView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), BaseTripClassView {
    private var listener: BaseTripClassView.TripClassListener? = null

    /**
     * The click handlers are attached here rather than at construction, so clicks before this call
     * report nothing. The economy button sends Y and the business button sends C.
     */
    override fun setOnTripClassChangedListener(listener: BaseTripClassView.TripClassListener) {
        this.listener = listener
        findViewById<RadioButton>(R.id.rbEconomy).setOnClickListener(object :
            MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                this@TripClassView.listener?.onTripClassSelected("Y")
            }
        })
        findViewById<RadioButton>(R.id.rbBusiness).setOnClickListener(object :
            MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                this@TripClassView.listener?.onTripClassSelected("C")
            }
        })
    }

    /**
     * Only Y and C check a button, and any other value leaves the current checks as they were.
     */
    override fun setTripClass(tripClass: String) {
        when (tripClass) {
            "Y" -> findViewById<RadioButton>(R.id.rbEconomy).isChecked = true
            "C" -> findViewById<RadioButton>(R.id.rbBusiness).isChecked = true
        }
    }
}
