/*
 * Row models for the guests picker, each carrying the enabled flags for its plus and minus
 * buttons.
 */
package com.calbelor.ui.screen.searchform.nested.guests.item

internal sealed class GuestViewModel {
  data class GuestCount(
    val count: Int,
    val incrementEnabled: Boolean,
    val decrementEnabled: Boolean,
  ) : GuestViewModel()

  data class KidAge(
    val id: Int,
    val age: Int,
    val incrementEnabled: Boolean,
    val decrementEnabled: Boolean,
  ) : GuestViewModel()
}
