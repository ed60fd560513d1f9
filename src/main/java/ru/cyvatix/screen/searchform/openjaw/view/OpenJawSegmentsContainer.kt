/*
 * LinearLayout holding a resizeCallback that both animation update listeners call after each
 * height change; by default it does nothing.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class OpenJawSegmentsContainer : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var resizeCallback: () -> Unit = {}
}
