/*
 * After logout succeeds, clears both explore tab back stacks, then refreshes the header.
 */
package cyvatix.profile.old.presenter

import io.reactivex.functions.Action
import ru.cyvatix.navigation.ExploreSearchTab
import ru.cyvatix.navigation.ExploreTab

class ProfileHeaderPresenterLogoutAction(private val presenter: ProfileHeaderPresenter) : Action {
  override fun run() {
    with(presenter.router) {
      appRouter.clearTabBackStack(ExploreTab)
      appRouter.clearTabBackStack(ExploreSearchTab)
    }
    presenter.setUpView()
  }
}
