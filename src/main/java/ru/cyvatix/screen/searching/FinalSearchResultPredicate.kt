/*
 * Passes only search states that are results marked final, so a filter lets through just finished
 * results.
 */
package ru.cyvatix.screen.searching

import com.calbelor.sdk.model.Search
import io.reactivex.functions.Predicate

object FinalSearchResultPredicate : Predicate<Search> {

  override fun test(search: Search): Boolean {
    return search is Search.Results && search.isFinal
  }
}
