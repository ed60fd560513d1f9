/*
 * Decides which direct-tickets schedule variant applies: complex searches always get DISABLED,
 * otherwise the A/B test state is mapped one-to-one onto the local enum.
 */
package ru.cyvatix.repositories.results.directtickets

import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.DirectTicketsSchedule
import ru.cyvatix.repositories.searching.SearchDataRepository

class GetDirectTicketsScheduleStateUseCase(
    private val abTestRepository: AbTestRepository,
    private val searchDataRepository: SearchDataRepository
) {
    enum class DirectTicketsScheduleState {
        DISABLED,
        DIRECTS_ONLY,
        DIRECTS_WITH_CHEAPEST
    }

    operator fun invoke(): DirectTicketsScheduleState {
        // Starts at DISABLED, the result whenever no branch below changes it.
        var directTicketsScheduleState = DirectTicketsScheduleState.DISABLED

        // A null searchData is not treated as complex, so the A/B state still decides.
        if (searchDataRepository.searchData?.isComplexSearch == true) {
            return directTicketsScheduleState
        }

        // Example: test state DIRECTS_ONLY yields DIRECTS_ONLY, while test DISABLED leaves the
        // default DISABLED.
        when (abTestRepository.getTestState(DirectTicketsSchedule)) {
            DirectTicketsSchedule.DirectTicketsScheduleState.DISABLED -> Unit
            DirectTicketsSchedule.DirectTicketsScheduleState.DIRECTS_ONLY -> {
                directTicketsScheduleState = DirectTicketsScheduleState.DIRECTS_ONLY
            }
            DirectTicketsSchedule.DirectTicketsScheduleState.DIRECTS_WITH_CHEAPEST -> {
                directTicketsScheduleState = DirectTicketsScheduleState.DIRECTS_WITH_CHEAPEST
            }
        }

        return directTicketsScheduleState
    }
}
