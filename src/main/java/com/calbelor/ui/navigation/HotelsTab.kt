/*
 * Describes the Hotels tab: its id, tag and host fragment class name.
 */
package com.calbelor.ui.navigation

import cyvatix.common.navigation.Tab
import ru.cyvatix.core.R

object HotelsTab: Tab(
    id = R.id.bn_hotels,
    tag = "Hotels",
    fragment = HotelsTabFragment::class.java.name,
)
