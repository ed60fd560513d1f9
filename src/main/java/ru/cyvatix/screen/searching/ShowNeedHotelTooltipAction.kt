/*
 * An RxJava Action that shows the need-hotel tooltip on the presenter's view when run.
 */
package ru.cyvatix.screen.searching

import io.reactivex.functions.Action

internal class ShowNeedHotelTooltipAction(
    private val presenter: SearchingPresenter,
) : Action {
    override fun run() {
        presenter.view.showNeedHotelTooltip()
    }
}
