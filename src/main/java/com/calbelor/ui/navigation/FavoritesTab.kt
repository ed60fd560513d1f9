package com.calbelor.ui.navigation

import cyvatix.common.navigation.Tab
import ru.cyvatix.core.R

/**
 * Links the favorites tab id to FavoritesTabFragment by class name.
 */
object FavoritesTab : Tab(
    tabId = R.id.bn_favorites,
    title = "Favorites",
    fragmentName = FavoritesTabFragment::class.java.name,
)
