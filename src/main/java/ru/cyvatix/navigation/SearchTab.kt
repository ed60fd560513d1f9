/*
 * Binds the search bottom-bar item to SearchTabFragment under tag Search.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab

import ru.cyvatix.core.R

object SearchTab : Tab(
    id = R.id.bb_search_tab,
    tag = "Search",
    fragment = SearchTabFragment::class.java.name
)
