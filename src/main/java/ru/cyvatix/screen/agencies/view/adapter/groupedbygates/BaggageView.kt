/*
 * A LinearLayout that adds a helper for resolving colour theme attributes against its own context.
 */
package ru.cyvatix.screen.agencies.view.adapter.groupedbygates

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

public class BaggageView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet?
) : LinearLayout(
    context, attrSet
) {
    /**
     * Returns the colour the theme gives this attribute, or 0 when the attribute cannot be
     * resolved.
     */
    fun getColor(@AttrRes id: Int): Int {
        return MaterialColors.getColor(context, id, 0)
    }
}
