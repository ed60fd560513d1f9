package ru.cyvatix.utils

/**
 * A screen that handles the back button itself.
 */
interface BackPressable {
    /**
     * Returns true when the press was consumed.
     */
    fun onBackPressed(): Boolean
}
