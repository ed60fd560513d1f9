/*
 * A labelled radio item that inflates its own layout into itself. The title and layout come from
 * styled attributes. onFinishInflate wires a click area that checks the inner radio button and
 * reports this view's id to onItemCheckedListener. Setting isChecked syncs the title's selected
 * state and the radio button without calling the listener.
 */
package com.calbelor.ui.view.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatRadioButton
import cyvatix.common.ui.util.MonkeySafeClickListener
import kotlin.properties.Delegates
import ru.cyvatix.core.R

open class SingleChoiceRadioButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    lateinit var titleText: String

    var onItemCheckedListener: (Int) -> Unit = {}

    var isChecked: Boolean by Delegates.observable(false) { _, _, newValue ->
        findViewById<TextView>(R.id.title).isSelected = newValue
        findViewById<AppCompatRadioButton>(R.id.radioBtn).isChecked = newValue
    }

    @LayoutRes
    var layoutId = R.layout.hl_view_sort_choice_radio_button

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            com.calbelor.ui.view.R.styleable.SingleChoiceRadioButton,
            0,
            0
        )

        // Index 1 of the styleable holds the title, index 0 the layout.
        titleText = typedArray.getText(1).toString()
        // Falls back to the default layout when the attribute is absent.
        layoutId = typedArray.getResourceId(0, layoutId)

        // Recycle only after both reads.
        typedArray.recycle()

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The inflated layout must contain views with the title, radioBtn and clickable ids.
        inflater.inflate(layoutId, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.title).text = titleText
        findViewById<View>(R.id.clickable).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // Only the inner radio is set here, and the isChecked property keeps its value.
                findViewById<AppCompatRadioButton>(R.id.radioBtn).isChecked = true
                onItemCheckedListener(this@SingleChoiceRadioButton.id)
            }
        })
    }

    fun setText(text: CharSequence) {
        findViewById<TextView>(R.id.title).text = text
    }
}
