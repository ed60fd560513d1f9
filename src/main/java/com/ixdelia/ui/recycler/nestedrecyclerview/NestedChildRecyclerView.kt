package com.ixdelia.ui.recycler.nestedrecyclerview

import android.content.Context
import android.util.AttributeSet

/**
 * Disallow-intercept requests from its children stop here, so ancestors can still intercept
 * touches.
 */
open class NestedChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attribute: AttributeSet? = null,
    defStyle: Int = 0
) : NestedParentRecyclerView(context, attribute, defStyle) {

    // Ignores requests from children to stop the parents from intercepting touch events
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
