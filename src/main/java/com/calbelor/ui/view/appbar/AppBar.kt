/*
 * A Toolbar subclass that reads a navigation mode and an icon tint from its styled attributes and
 * shows the matching navigation icon. The constructor sets navigationIconColor first and then
 * calls setNavigationMode, which reads that color. Calling setNavigationMode later swaps and tints
 * the icon in the same way.
 */
package com.calbelor.ui.view.appbar

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.calbelor.ui.view.R.styleable

open class AppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    val navigationIconColor: Int

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            styleable.AppBar,
            defStyleAttr,
            0
        )
        val navigationMode = typedArray.getInt(2, 0)
        // White is used when the attribute is not set.
        navigationIconColor = typedArray.getColor(1, Color.WHITE)
        typedArray.recycle()
        // This must run after navigationIconColor is assigned, because setNavigationMode reads it
        // to tint the icon.
        setNavigationMode(navigationMode)
    }

    fun setNavigationMode(navMode: Int) {
        // 0 - no icon, 1 - back arrow, 2 - close, 3 - search
        val drawable = when (navMode) {
            0 -> null

            2 ->
                ContextCompat.getDrawable(context, ru.cyvatix.core.R.drawable.hl_ic_appbar_close)
            1 -> DrawerArrowDrawable(context)
                .apply {
                    // Progress 1 draws the drawer drawable fully as an arrow rather than as a
                    // hamburger.
                    setProgress(1f)
                    alpha = 255
                }

            3 ->
                ContextCompat.getDrawable(context, ru.cyvatix.core.R.drawable.hl_ic_appbar_search)
            else -> null
        }

        // A color of 0 skips the tint, so the drawable keeps its own colors.
        if (navigationIconColor != 0) {
            drawable?.setColorFilter(navigationIconColor, PorterDuff.Mode.SRC_ATOP)
        }
        navigationIcon = drawable
    }
}
