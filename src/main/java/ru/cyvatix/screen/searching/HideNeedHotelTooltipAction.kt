/*
 * Hides the need-hotel tooltip on the presenter's view whenever it is invoked.
 */
package ru.cyvatix.screen.searching

internal class HideNeedHotelTooltipAction(
    private val presenter: SearchingPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.view.hideNeedHotelTooltip()
    }
}
