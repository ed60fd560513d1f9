package ru.cyvatix.screen.common.activityprovider

import ru.cyvatix.ui.activity.BaseActivity

/**
 * Gives a router the activity its screen currently lives in, or null while there is none.
 */
interface BaseActivityProvider {
    val activity: BaseActivity?
}
