package cyvatix.common.ui.util

import android.view.View

/**
 * Hides the keyboard of the given view, in the form a screen hands on as a function reference
 * (`currentFocus?.let(::hideKeyboard)`).
 */
fun hideKeyboard(view: View): Boolean = view.hideKeyboard()
