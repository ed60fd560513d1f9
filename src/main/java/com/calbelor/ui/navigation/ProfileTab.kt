/*
 * Describes the Profile tab: its id, tag and host fragment class name.
 */
package com.calbelor.ui.navigation

import cyvatix.common.navigation.Tab
import ru.cyvatix.core.R

object ProfileTab : Tab(
    id = R.id.bn_profile,
    tag = "Profile",
    fragment = ProfileTabFragment::class.java.name,
)
