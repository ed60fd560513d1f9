package com.calbelor.ui.screen.search.map.rendering.annotation.base

/**
 * A marker view that redraws its icon at its current scale (used while markers are animated).
 */
interface ScalableView {
    fun updateIconWithCurrentScale()
}
