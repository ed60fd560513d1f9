/*
 * Passes any load failure unchanged to the presenter's error handling.
 */
package ru.cyvatix.screen.purchasebrowser

internal class LoadDataErrorHandler(
  private val presenter: PurchaseBrowserPresenter
) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    presenter.handleError(error)
  }
}
