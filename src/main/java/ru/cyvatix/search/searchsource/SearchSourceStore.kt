/*
 * Keeps the most recent search source in memory, null until set.
 */
package ru.cyvatix.search.searchsource

import ru.cyvatix.constants.SearchSource

class SearchSourceStore {
  var lastSearchSource: SearchSource? = null
}
