/*
 * Editor action listener that runs the callback only for the IME Next action and reports it as
 * handled; any other action returns false, so default handling continues.
 */
package ru.cyvatix.screen.documents.util

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class NextActionEditorListener(private val listener: () -> Unit) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            listener.invoke()
            return true
        }
        return false
    }

}
