/*
 * A stateless view state: all instances are equal, hash to 0 and print fixed text.
 */
package cyvatix.explore.filters.geography

class GeographyFiltersViewState {
    override fun equals(other: Any?): Boolean =
        this === other || other is GeographyFiltersViewState

    override fun hashCode(): Int = 0

    override fun toString(): String = "GeographyFiltersViewState(filters=null)"
}
