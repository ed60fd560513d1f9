package com.calbelor.ui.screen.search.list.card.distancetarget

/**
 * Component of the closable distance-target card (DaggerDistanceTargetCardComponent).
 */
interface DistanceTargetCardComponent {
    fun presenter(): DistanceTargetCardPresenter
}
