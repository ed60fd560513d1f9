package ru.cyvatix.screen.searching

import cyvatix.common.badge.domain.model.CounterType
import cyvatix.common.badge.domain.repository.CounterRepository

internal class HotelsSearchingCounterAction(
    private val presenter: SearchingPresenter,
) : () -> Unit {
    /**
     * Sets the HOTELS counter to 1 through enableHotelsBadge.a, cast to CounterRepository.
     */
    override fun invoke() {
        (presenter.enableHotelsBadge.a as CounterRepository).setCounter(CounterType.HOTELS, 1)
    }
}
