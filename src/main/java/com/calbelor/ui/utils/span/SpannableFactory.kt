/*
 * Reuses text that is already Spannable as it is; any other text is wrapped by the default
 * factory.
 */
package com.calbelor.ui.utils.span

import android.text.Spannable

object SpannableFactory : Spannable.Factory() {

    override fun newSpannable(source: CharSequence): Spannable {
        return source as? Spannable ?: super.newSpannable(source)
    }
}
