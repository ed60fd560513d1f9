package com.calbelor.ui.navigation

import cyvatix.common.navigation.Tab
import ru.cyvatix.core.R

/**
 * Links the profile tab id to ProfileTabFragment by class name.
 */
object ProfileTab : Tab(
    tabId = R.id.bn_profile,
    title = "Profile",
    fragmentName = ProfileTabFragment::class.java.name,
)
