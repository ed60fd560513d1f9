package ru.cyvatix.screen.documents.util

import ru.cyvatix.ui.views.TextInputLayout

/**
 * Runs [onNext] when the keyboard's "next" action is pressed in [field] (the action is consumed),
 * e.g. to open the picker of the following field.
 */
fun handleInputNextButtonPressed(field: TextInputLayout, onNext: () -> Unit) {
    field.etInputInner.setOnEditorActionListener(NextActionEditorListener(onNext))
}
