package cyvatix.flights.search.travelrestrictions.filtersuggestion.domain

/**
 * Wraps only the travel restrictions filter observer and declares no members.
 */
class ObserveFilterSuggestionVisibilityUseCase(
    private val observeTravelRestrictionsFilter: ObserveTravelRestrictionsFilterUseCase,
)
