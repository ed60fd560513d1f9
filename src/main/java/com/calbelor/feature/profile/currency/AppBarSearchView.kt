/*
 * Forwards the field's text to at most one callback after every change. This includes text set
 * from code, because a TextWatcher sees those changes too.
 */
package com.calbelor.feature.profile.currency

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The search field above the currency list; the callback gets the text on every change.
 */
class AppBarSearchView(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    /**
     * Null until setCallback is called, so changes made before then are not reported.
     */
    private var callback: ((String) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as an empty string, so the callback never receives
                // null.
                callback?.invoke(s?.toString().orEmpty())
            }
        })
    }

    /**
     * Only the latest callback is kept, and passing null stops the updates.
     */
    fun setCallback(callback: ((String) -> Unit)?) {
        this.callback = callback
    }
}
