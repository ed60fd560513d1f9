/*
 * A stateless view state: every instance equals every other, hashes to 0 and prints fixed text.
 */
package cyvatix.explore.filters.layover

internal class LayoverFiltersViewState {
    override fun equals(other: Any?): Boolean =
        this === other || other is LayoverFiltersViewState

    override fun hashCode(): Int = 0

    override fun toString(): String = "LayoverFiltersViewState(filters=null)"
}
