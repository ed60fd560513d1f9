package com.calbelor.ui.screen.hotel.map.poi

import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel

/**
 * The hotel's neighbourhood: distances to notable places, nearest first, and the scored aspects
 * (highest first) each with their nearest places.
 */
data class PoiScoresViewModel(
    val distances: List<DistanceMapPoiItemViewModel>,
    val poiScores: Map<HotelPoiScoreItemViewModel, List<DistanceMapPoiItemViewModel>>,
)
