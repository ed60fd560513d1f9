package ru.cyvatix.screen.searching

import java.util.concurrent.Callable

class ProvideSuggestionCallable(
  private val interactor: SearchingInteractor
) : Callable<Any> {

  /**
   * The suggestion lookup runs only when call is invoked, once for each call.
   */
  override fun call(): Any {
    return interactor.waitingSuggestionProvider.provideSuggestion()
  }
}
