/*
 * Pairs a nullable string with begin and end integer positions.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.item

data class FoundedString(val str: String?, val begin: Int, val end: Int)
