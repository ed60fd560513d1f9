package ru.cyvatix.screen.airportselector.autocompleteairport.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import cyvatix.common.ui.util.showKeyboard
import ru.cyvatix.screen.common.view.TextWatcherAdapter

/**
 * A search field of the pickers: the text typed goes to the listener set with
 * [setOnSearchTextChanged], and the clear button, shown while there is text, empties it.
 * Subclasses inflate a layout holding an EditText `editTextMessage` and a clear button
 * `ivClearText`.
 */
abstract class AutocompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onSearchTextChanged: ((String) -> Unit)? = null

    protected val editText: EditText
        get() = findViewById(ru.bruimafia.officialtickets.R.id.editTextMessage)

    protected val clearButton: ImageView
        get() = findViewById(ru.bruimafia.officialtickets.R.id.ivClearText)

    /** Wires the field; called by subclasses once their layout is inflated. */
    protected fun setUpSearchField() {
        clearButton.visibility = View.GONE
        clearButton.setOnClickListener { editText.setText("") }
        editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                clearButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                onSearchTextChanged?.invoke(text.trim())
            }
        })
    }

    fun setHintText(hint: String) {
        editText.hint = hint
    }

    /** [listener] gets the trimmed text after every change. */
    fun setOnSearchTextChanged(listener: (String) -> Unit) {
        onSearchTextChanged = listener
    }

    /** Moves the focus into the field and shows the keyboard. */
    fun focusOnEditText() {
        editText.requestFocus()
        editText.post { editText.showKeyboard() }
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)

    override fun clearFocus() {
        editText.clearFocus()
        super.clearFocus()
    }
}
