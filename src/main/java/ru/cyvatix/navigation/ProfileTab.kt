package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab
import cyvatix.profile.ProfileFeatureFragment

import ru.cyvatix.core.R

/**
 * The profile feature fragment holds the profile screens in its own navigation graph.
 */
object ProfileTab : Tab(
    id = R.id.bb_profile_tab,
    tag = "Profile",
    fragment = ProfileFeatureFragment::class.java.name
)
