/*
 * On logout failure, logs the error and still refreshes the header to the current state.
 */
package cyvatix.profile.old.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

class ProfileHeaderPresenterLogoutErrorConsumer(private val presenter: ProfileHeaderPresenter) : Consumer<Throwable?> {
  override fun accept(throwable: Throwable?) {
    Timber.e(throwable)
    presenter.setUpView()
  }
}
