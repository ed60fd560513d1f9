package com.calbelor.ui.screen.hotel.main.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The hotel screen's collapsing header. It follows the offset of its AppBarLayout and publishes
 * the collapse progress (0 expanded, 1 fully collapsed); collapsed is null until the first offset
 * or state update.
 */
class HotelCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CollapsingToolbarLayout(context, attrs) {

    private val progressRelay = BehaviorRelay.create<Float>()

    val collapsingProgressStream: Observable<Float> = progressRelay.distinctUntilChanged()

    var collapsed: Boolean? = null
        private set

    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val range = appBar.totalScrollRange
        val progress = if (range == 0) 0f else (-verticalOffset).toFloat() / range
        collapsed = progress >= 1f
        progressRelay.accept(progress.coerceIn(0f, 1f))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(offsetListener)
    }

    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(offsetListener)
        super.onDetachedFromWindow()
    }

    /** Sets the state directly, e.g. when a saved screen is restored. */
    fun updateCollapsingState(toolbarCollapsed: Boolean, animate: Boolean) {
        collapsed = toolbarCollapsed
        setScrimsShown(toolbarCollapsed, animate)
        progressRelay.accept(if (toolbarCollapsed) 1f else 0f)
    }
}
