/*
 * Data holder for one nullable color string, stored as light.
 */
package cyvatix.flights.search.engine.model.tool

data class ColorSet(
    val light: String?
)
