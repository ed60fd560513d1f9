package ru.cyvatix.screen.searching

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.auth.api.AuthRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.api.directflights.DirectFlightsData
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.screen.searchform.SearchFormFragment
import ru.cyvatix.screen.searching.view.DirectFlightsDialog

class SearchingRouter(
  navigationActivityProvider: BaseActivityProvider,
  val appRouter: AppRouter,
  val authRouter: AuthRouter,
  val searchParamsRepository: SearchParamsRepository
) : BaseRouter(navigationActivityProvider) {

  /**
   * Does nothing when there is no activity or no dialog delegate.
   */
  fun dismissDialogs() {
    activity()?.dialogDelegate?.dismissDialog()
  }

  fun openSearchForm(animated: Boolean) {
    // With no activity, neither the dialogs are dismissed nor the form opened. Dialogs are closed
    // before navigating.
    if (activity() != null) {
      dismissDialogs()
      appRouter.openSearchForm(SearchFormFragment.newInstance(true), animated)
    }
  }

  /**
   * Tells that no tickets were found and shows the dates with direct flights; its button leads to
   * the search form to pick other dates. Nothing is shown without an activity.
   */
  fun showDirectFlightsDialog(directFlightsData: DirectFlightsData) {
    activity()?.dialogDelegate?.createDialog(
      DirectFlightsDialog().apply {
        this.directFlightsData = directFlightsData
        returnListener = ShowDirectFlightsAction(this@SearchingRouter)
      }
    )
  }
}
