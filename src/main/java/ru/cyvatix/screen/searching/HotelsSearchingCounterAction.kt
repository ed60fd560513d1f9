/*
 * A no-argument callback that reaches through the presenter's badge object to flag the hotels
 * counter. It keeps no state of its own, so each call writes the same value again.
 */
package ru.cyvatix.screen.searching

import cyvatix.common.badge.domain.model.CounterType

internal class HotelsSearchingCounterAction(
    private val presenter: SearchingPresenter,
) : () -> Unit {
    /**
     * Sets the HOTELS counter to 1 through enableHotelsBadge.counterRepository.
     */
    override fun invoke() {
        presenter.enableHotelsBadge.counterRepository.setCounter(CounterType.HOTELS, 1)
    }
}
