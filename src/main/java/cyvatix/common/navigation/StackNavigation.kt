package cyvatix.common.navigation

import androidx.fragment.app.Fragment

/***
 * Tracks and controls stack navigation
 */

interface StackNavigation {

    /**
     * Return all in-app navigation before leaving the app
     *
     * @return Boolean.
     *          In order to proceed with default navigation, e.g. activity.finish(), return false.
     *          Return true otherwise
     */
    fun handleBack(): Boolean

    /**
     * Return the main screen
     *
     * @param animated Boolean. Indicates if screen update should be animated
     */
    fun backToRoot(animated: Boolean)

    /**
     * Open the provided Fragment
     */
    fun open(fragment: Fragment, animated: Boolean)

    /**
     * Should reset the screen to the initial state
     */
    fun reselect()

    /**
     * Clear internal Stack navigation
     */
    fun clear()
}
