/*
 * Holds each star count's checked flag and whether the toggles accept input.
 */
package com.calbelor.ui.screen.filters.stars

data class StarRatingFilterViewModel(
  val items: List<Item>,
  val state: State
) {

  enum class State {
    DISABLED,
    ENABLED
  }

  data class Item(
    val numStars: Int,
    val checked: Boolean
  )
}
