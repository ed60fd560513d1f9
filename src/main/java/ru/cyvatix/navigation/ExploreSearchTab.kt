/*
 * Registers the explore-search tab under the same menu id as SearchTab.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab

import ru.cyvatix.core.R

object ExploreSearchTab : Tab(
    id = R.id.bb_search_tab,
    tag = "Explore Search",
    fragment = ExploreSearchTabFragment::class.java.name
)
