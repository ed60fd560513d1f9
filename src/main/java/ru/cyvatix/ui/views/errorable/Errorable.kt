package ru.cyvatix.ui.views.errorable

/**
 * A form field that can show that its value is wrong.
 */
interface Errorable {

    /** Whether the field shows an error now. */
    val hasError: Boolean

    /** Told whenever the field shows or clears its error. */
    var errorStateListener: ErrorStateListener?

    fun showError()

    fun clearError()
}

fun interface ErrorStateListener {
    fun stateChanged(hasError: Boolean)
}
