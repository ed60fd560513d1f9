/*
 * Pairs latitude and longitude as doubles; neither value is range-checked.
 */
package cyvatix.shared.places

data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
