package cyvatix.common.ui.util

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService

fun View.clearFocusHack() {
    // Only acts when the view's context is the Activity itself. A wrapped context does nothing.
    // Focus moves to the content root, then the keyboard is hidden from whatever view holds focus.
    if (context is Activity) {
        val activity = context as Activity
        activity.window.findViewById<View>(android.R.id.content)?.requestFocus()
        activity.currentFocus?.hideKeyboard()
    }
}

fun View.dpToPx(dp: Number): Float = dp.toFloat() * resources.displayMetrics.density

/**
 * Возвращает значение ассоциированное с ключом [key]. Аналогичен методу [getString],
 * но возвращает не nullable тип
 */
fun SharedPreferences.getNotNullString(key: String?, defaultValue: String?): String {
    // Throws IllegalStateException when the key is missing and defaultValue is null.
    return getString(key, defaultValue) ?: error("Required value was null.")
}

/**
 * Hides the on-screen keyboard (aka soft keyboard or IME keyboard) for the input method and the view which is receiving your input.
 *
 * @return true if the keyboard has been hidden, false otherwise.
 */
fun View.hideKeyboard(): Boolean {
    return context
        .getSystemService<InputMethodManager>()
        ?.hideSoftInputFromWindow(windowToken, 0)
        ?: false
}

fun View.showKeyboard(): Boolean {
    return context
        .getSystemService<InputMethodManager>()
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        ?: false
}
