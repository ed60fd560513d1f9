package com.calbelor.ui.screen.search.list.card.distancetarget

/**
 * Module of the distance-target card component; declares no members (the component builds the
 * interactor from its dependencies).
 */
class DistanceTargetCardModule
