/*
 * Holds the navigation holder the view model uses to reach the hosting activity.
 */
package cyvatix.profile.home.information

import cyvatix.profile.common.navigation.NavigationHolder

internal class InformationRouter(
    val navigationHolder: NavigationHolder,
)
