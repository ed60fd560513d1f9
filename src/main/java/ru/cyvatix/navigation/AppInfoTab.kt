/*
 * Singleton tab that opens the app info fragment named in ProfileTabConfig.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab

import ru.cyvatix.core.R

object AppInfoTab : Tab(
    id = R.id.bb_appinfo_tab,
    tag = "App info",
    fragment = ProfileTabConfig.appInfoFragmentName
)
