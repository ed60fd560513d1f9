package ru.cyvatix.ui.views.listener

import com.daimajia.swipe.SwipeLayout

/**
 * A SwipeLayout listener that does nothing; subclasses override only the calls they need.
 */
open class SwipeListenerAdapter : SwipeLayout.SwipeListener {
    override fun onStartOpen(layout: SwipeLayout?) = Unit
    override fun onOpen(layout: SwipeLayout?) = Unit
    override fun onStartClose(layout: SwipeLayout?) = Unit
    override fun onClose(layout: SwipeLayout?) = Unit
    override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) = Unit
    override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) = Unit
}
