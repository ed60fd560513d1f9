/*
 * Holds everything render needs; a null or empty summary hides it.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails

import com.xwray.groupie.Item

data class RestrictionsDetailsViewState(
  val title: String,
  val summary: String?,
  val isOpen: Boolean,
  val items: List<Item<*>>
)
