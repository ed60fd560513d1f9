/*
 * Describes the Favorites tab: its id, tag and host fragment class name.
 */
package com.calbelor.ui.navigation

import cyvatix.common.navigation.Tab
import ru.cyvatix.core.R

object FavoritesTab : Tab(
    id = R.id.bn_favorites,
    tag = "Favorites",
    fragment = FavoritesTabFragment::class.java.name,
)
