package com.calbelor.feature.profile.main.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calbelor.ui.view.recycler.ItemView

/**
 * An empty gap between groups of profile rows.
 */
class ProfileSpaceItemView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs), ItemView<Any> {

    override fun bindTo(model: Any) = Unit
}
