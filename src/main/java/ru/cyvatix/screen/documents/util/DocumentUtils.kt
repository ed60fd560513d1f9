/*
 * Sets up a TextInputLayout as a date field: a DateTextWatcher handles typing, the keyboard is a
 * date type without suggestions, and the cursor moves to the end of the text.
 */
package ru.cyvatix.screen.documents.util

import android.text.InputType
import ru.cyvatix.ui.views.DateTextWatcher
import ru.cyvatix.ui.views.TextInputLayout

fun TextInputLayout.setUpDateInputView() {
    etInputInner.addTextChangedListener(DateTextWatcher(this))
    setInputType(InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    setCursorPosition(text.length)
}
