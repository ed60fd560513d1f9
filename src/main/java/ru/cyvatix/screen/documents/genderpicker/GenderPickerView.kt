/*
 * A two-option male/female toggle built from an inflated layout, with an error state. Tapping an
 * option assigns selectedGender. Its setter tints the chosen icon and label with the brand colour
 * and the other with inactive colours, clears any error, and then notifies the listener. showError
 * and clearError flip hasError, notify errorStateListener, and set the divider to 2dp or 1dp. They
 * then refresh the drawable state so the background can react to the custom stateError attribute
 * merged in onCreateDrawableState.
 */
package ru.cyvatix.screen.documents.genderpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.cyvatix.core.R
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.ui.views.errorable.LinearLayoutErrorable

class GenderPickerView(context: Context, attrs: AttributeSet) : LinearLayoutErrorable(context, attrs) {
    /**
     * This is added to the drawable state only while hasError is true.
     */
    val DRAWABLE_STATE_ERROR = intArrayOf(R.attr.stateError)

    var listener: ((PersonalInfo.Sex) -> Unit)? = null
    /**
     * The initializer does not run the setter, so the starting colours come from the layout
     * itself. Every later assignment, even of the current value, re-tints the views, clears the
     * error and calls the listener.
     */
    var selectedGender: PersonalInfo.Sex = PersonalInfo.Sex.UNDEFINED
        set(value) {
            field = value

            val activeTintColor = ContextCompat.getColor(context, R.color.brand_primary_500)
            val inactiveTintColor = ContextCompat.getColor(context, ru.bruimafia.officialtickets.R.color.gender_picker_icon)

            val activeTextColor = ContextCompat.getColor(context, R.color.brand_primary_500)
            val inactiveTextColor = ContextCompat.getColor(context, R.color.text_primary)

            val ivMale = findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.ivMale)
            val tvMale = findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvMale)
            val ivFemale = findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.ivFemale)
            val tvFemale = findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvFemale)

            when (value) {
                PersonalInfo.Sex.UNDEFINED -> {
                    ivMale.setColorFilter(inactiveTintColor)
                    tvMale.setTextColor(inactiveTextColor)

                    ivFemale.setColorFilter(inactiveTintColor)
                    tvFemale.setTextColor(inactiveTextColor)
                }
                PersonalInfo.Sex.MALE -> {
                    ivMale.setColorFilter(activeTintColor)
                    tvMale.setTextColor(activeTextColor)

                    ivFemale.setColorFilter(inactiveTintColor)
                    tvFemale.setTextColor(inactiveTextColor)
                }
                PersonalInfo.Sex.FEMALE -> {
                    ivMale.setColorFilter(inactiveTintColor)
                    tvMale.setTextColor(inactiveTextColor)

                    ivFemale.setColorFilter(activeTintColor)
                    tvFemale.setTextColor(activeTextColor)
                }
            }

            // Making a choice removes any error shown earlier.
            clearError()

            // The listener runs last, after the colours and error state already reflect the new
            // value.
            this.listener?.invoke(value)
        }

    init {
        orientation = LinearLayout.HORIZONTAL
        setBackgroundResource(R.drawable.document_input_view_bg)

        LayoutInflater.from(context).inflate(ru.bruimafia.officialtickets.R.layout.document_gender_view, this, true)

        // Taps go through the property setter, so clicking is the same as assigning the value in
        // code.
        findViewById<LinearLayout>(ru.bruimafia.officialtickets.R.id.btnMale).setOnClickListener {
            selectedGender = PersonalInfo.Sex.MALE
        }

        findViewById<LinearLayout>(ru.bruimafia.officialtickets.R.id.btnFemale).setOnClickListener {
            selectedGender = PersonalInfo.Sex.FEMALE
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room to write stateError
        // without overflowing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) {
            View.mergeDrawableStates(drawableState, DRAWABLE_STATE_ERROR)
        }
        return drawableState
    }

    override fun showError() {
        hasError = true
        errorStateListener?.stateChanged(hasError)

        val divider = findViewById<View>(R.id.divider)
        val dividerParams = divider.layoutParams
        // This converts 2dp to pixels, for example a density of 3.0 gives 6 px. toInt truncates,
        // so a density of 1.5 gives 3 px.
        dividerParams.width = (divider.resources.displayMetrics.density * 2f).toInt()
        divider.requestLayout()

        // Refreshing calls onCreateDrawableState again, so the background picks up the new
        // hasError value.
        refreshDrawableState()
    }

    override fun clearError() {
        hasError = false
        errorStateListener?.stateChanged(hasError)

        val divider = findViewById<View>(R.id.divider)
        val dividerParams = divider.layoutParams
        // This returns the divider to 1dp. For example, a density of 1.5 truncates to 1 px.
        dividerParams.width = (divider.resources.displayMetrics.density * 1f).toInt()
        divider.requestLayout()

        refreshDrawableState()
    }
}
