/*
 * Serializable pair of a score list and signals; without @JvmField, Java reads both through
 * getters.
 */
package com.calbelor.api.model

import java.io.Serializable

data class HotelPoiScores(
    val scores: List<HotelPoiScore>,
    val signals: Int
) : Serializable
