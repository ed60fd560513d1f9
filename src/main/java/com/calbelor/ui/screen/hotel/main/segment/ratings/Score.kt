/*
 * Pairs an integer score value with its display text.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

data class Score(
    val value: Int,
    val text: String
)
