/*
 * Last-modified and server times parsed from a places head response.
 */
package cyvatix.common.places.service.header

data class PlacesInfoHeaderData(
    val lastModifiedTimestamp: Long,
    val serverTime: Long
)
