/*
 * One labelled counter row with minus and plus buttons. Clicks are forwarded to a listener, and
 * updateView redraws the count, the button states and the spoken description from a
 * PassengerModel.
 */
package ru.cyvatix.screen.searchform.passtripclass.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import ru.cyvatix.screen.searchform.passtripclass.model.PassengerModel
import ru.bruimafia.officialtickets.R

class PassengerCountChangeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var listener: PassCountChangeListener? = null
    /**
     * Captured once at construction from the layout attributes, so each updateView appends to the
     * original text instead of to the last description.
     */
    private val initialContentDescription = contentDescription
    private var title: String? = null
    private var subtitle: String? = null

    init {
        val styledAttrs = context
            .obtainStyledAttributes(attrs, ru.cyvatix.base.R.styleable.PassengerCountChangeView)
        // The attributes are read and the TypedArray recycled before inflation, and the row's two
        // labels come only from these values.
        this.title = styledAttrs.getString(1)
        this.subtitle = styledAttrs.getString(0)
        styledAttrs.recycle()
        LayoutInflater.from(getContext()).inflate(R.layout.passengers_count_change_view, this, true)
        findViewById<TextView>(R.id.tvPassTitle).text = title
        findViewById<TextView>(R.id.tvPassSubtitle).text = subtitle
        // Clicks that come before a listener is set are dropped.
        findViewById<PassengerPickerButton>(R.id.btnDecrement).setOnClickListener {
            listener?.onDecrementClicked()
        }
        findViewById<PassengerPickerButton>(R.id.btnIncrement).setOnClickListener {
            listener?.onIncrementClicked()
        }
    }

    fun setPassCountChangeListener(listener: PassCountChangeListener) {
        this.listener = listener
    }

    fun updateView(passengerModel: PassengerModel) {
        val passengersCount = passengerModel.count
        findViewById<TextView>(R.id.tvPassCount).text = passengersCount.toString()
        // Button states come straight from the model, so this view applies no limits of its own.
        findViewById<PassengerPickerButton>(R.id.btnDecrement)
            .setSelectorEnabled(passengerModel.decrementEnabled)
        findViewById<PassengerPickerButton>(R.id.btnIncrement)
            .setSelectorEnabled(passengerModel.incrementEnabled)
        // Example: a count of 2 uses the plural form for 2, while a count of 0 uses the
        // not-selected string instead of a zero plural.
        val passString = if (passengersCount > 0) {
            resources.getQuantityString(
                ru.cyvatix.core.R.plurals.tb_passangers_count, passengersCount, passengersCount
            )
        } else {
            resources.getString(ru.cyvatix.core.R.string.tb_not_selected)
        }
        contentDescription = "$initialContentDescription. $passString"
    }

    interface PassCountChangeListener {
        fun onIncrementClicked()
        fun onDecrementClicked()
    }
}
