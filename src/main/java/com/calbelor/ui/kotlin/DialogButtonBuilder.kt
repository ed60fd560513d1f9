package com.calbelor.ui.kotlin

import android.content.res.Resources

/**
 * One button of a DialogBuilder dialog: its text (OK unless set) and what a click does.
 */
class DialogButtonBuilder(resources: Resources) {

    var buttonText: String = resources.getString(android.R.string.ok)

    var buttonListener: (() -> Unit)? = null

    /** What DialogBuilder runs on a click. */
    val onClick: (() -> Unit)?
        get() = buttonListener
}
