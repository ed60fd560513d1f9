package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab

import ru.cyvatix.core.R

/**
 * Binds the bb_explore_tab id to ExploreTabFragment through its fully qualified class name.
 */
object ExploreTab : Tab(
    id = R.id.bb_explore_tab,
    name = "Explore",
    rootFragmentName = ExploreTabFragment::class.java.name
)
