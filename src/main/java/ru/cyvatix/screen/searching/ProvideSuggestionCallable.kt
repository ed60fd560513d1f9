package ru.cyvatix.screen.searching

import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion
import java.util.concurrent.Callable

class ProvideSuggestionCallable(
  private val interactor: SearchingInteractor
) : Callable<List<WaitingSuggestion>> {

  /**
   * The suggestion lookup runs only when call is invoked, once for each call. The list is empty
   * when no suggestion is due (a stream cannot carry null).
   */
  override fun call(): List<WaitingSuggestion> {
    return listOfNotNull(interactor.waitingSuggestionProvider.provideSuggestion())
  }
}
