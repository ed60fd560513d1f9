package ru.cyvatix.ui.launch

/**
 * Opens a screen of the profile by its deep link target ("show_settings", "show_faq", ...).
 */
interface AbstractProfileRouter {
    fun showProfile(target: String)
}
