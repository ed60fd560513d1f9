/*
 * Button action that dismisses the router's dialog, then opens a new search form through the app
 * router.
 */
package ru.cyvatix.screen.searching

import ru.cyvatix.screen.searchform.SearchFormFragment

class ShowDirectFlightsAction(
  private val router: SearchingRouter
) : () -> Unit {

  override fun invoke() {
    router.dismissDialogs()
    router.appRouter.openSearchForm(SearchFormFragment.newInstance(true))
  }
}
