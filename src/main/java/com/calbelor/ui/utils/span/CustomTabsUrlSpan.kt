/*
 * A URL span that opens its link in a Custom Tab instead of a plain browser intent. The toolbar is
 * tinted with the accent colour, the page title is shown, and the URL bar hides on scroll.
 */
package com.calbelor.ui.utils.span

import android.net.Uri
import android.text.style.URLSpan
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import ru.cyvatix.core.R

class CustomTabsUrlSpan protected constructor() : URLSpan(null as String?) {

    override fun onClick(widget: View) {
        CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(widget.context, R.color.hl_accent))
            .enableUrlBarHiding()
            .setShowTitle(true)
            .build()
            .launchUrl(widget.context, Uri.parse(url))
    }
}
