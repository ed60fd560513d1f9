/*
 * Makes a set of SingleChoiceRadioButton children behave as a single-choice group. After
 * inflation, each direct child button gets a handler. On a click with a new id, the handler
 * notifies the group listener, unchecks every other button and records checkedViewId. setChecked
 * changes the state without notifying.
 */
package com.calbelor.ui.view.choice

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

class SingleChoiceRadioGroup(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Renames the property setter on the JVM so it does not clash with setOnItemCheckedListener.
     */
    @set:JvmName("assignOnItemCheckedListener")
    var onItemCheckedListener: (Int) -> Unit = {}

    fun setOnItemCheckedListener(listener: (Int) -> Unit) {
        onItemCheckedListener = listener
    }

    lateinit var radioButtons: List<SingleChoiceRadioButton>
    /**
     * Stays 0 until a button starts checked or one is chosen.
     */
    var checkedViewId = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        radioButtons = children
            .filterIsInstance<SingleChoiceRadioButton>()
            .toList()
            .onEach(::setUpRadioButton)
    }

    private fun setUpRadioButton(radioButton: SingleChoiceRadioButton) {
        radioButton.onItemCheckedListener = { buttonId: Int ->
            if (buttonId != checkedViewId) {
                onItemCheckedListener(buttonId)
                radioButtons.filter { it.id != buttonId }.forEach(::setUnchecked)
                checkedViewId = buttonId
            }
        }

        if (radioButton.isChecked) {
            // If several buttons start checked, the last one wins.
            checkedViewId = radioButton.id
        }
    }

    fun setChecked(viewId: Int) {
        radioButtons.forEach { it.isChecked = (it.id == viewId) }
        checkedViewId = viewId
    }

    private fun setUnchecked(radioButton: SingleChoiceRadioButton) {
        with(radioButton) {
            // Silences the button while it is unchecked, then reinstalls the same handler that
            // setUpRadioButton gives it.
            onItemCheckedListener = { /* No operation */ }
            isChecked = false
            onItemCheckedListener = { buttonId: Int ->
                if (buttonId != checkedViewId) {
                    this@SingleChoiceRadioGroup.onItemCheckedListener(buttonId)
                    radioButtons.filter { it.id != buttonId }.forEach(::setUnchecked)
                    checkedViewId = buttonId
                }
            }
        }
    }
}
