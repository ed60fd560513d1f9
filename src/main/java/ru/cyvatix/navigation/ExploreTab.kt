/*
 * Binds the explore bottom-bar item to ExploreTabFragment under tag Explore.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab

import ru.cyvatix.core.R

object ExploreTab : Tab(
    id = R.id.bb_explore_tab,
    tag = "Explore",
    fragment = ExploreTabFragment::class.java.name
)
