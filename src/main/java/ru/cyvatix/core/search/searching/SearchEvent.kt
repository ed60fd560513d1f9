package ru.cyvatix.core.search.searching

import ru.cyvatix.core.search.`object`.SearchData

/**
 * A step of a running search with the results gathered so far. type 0: the results are ready to
 * display (the search is over); 1: more results arrived, more are expected; 2: the search got its
 * id, no results yet.
 */
class SearchEvent(val type: Int, val searchData: SearchData)
