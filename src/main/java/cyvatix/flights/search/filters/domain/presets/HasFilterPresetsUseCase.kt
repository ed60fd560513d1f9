/*
 * Reports whether any filter preset is stored, by reading the full map.
 */
package cyvatix.flights.search.filters.domain.presets

class HasFilterPresetsUseCase(
    val getFilterPresets: GetFilterPresetsUseCase
) {
    operator fun invoke(): Boolean = getFilterPresets().isNotEmpty()
}
