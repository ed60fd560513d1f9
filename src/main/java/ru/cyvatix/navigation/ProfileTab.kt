package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab

import ru.cyvatix.core.R

/**
 * Unlike the other tabs here, no root fragment name is given.
 */
object ProfileTab : Tab(
    id = R.id.bb_profile_tab,
    name = "Profile",
    rootFragmentName = ""
)
