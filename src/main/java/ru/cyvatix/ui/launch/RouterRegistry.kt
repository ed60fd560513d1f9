package ru.cyvatix.ui.launch

/**
 * Routers that a feature registers at start for others to use: the profile feature sets
 * profileRouter (TravelApp), the launch handling opens profile screens through it.
 */
class RouterRegistry {
    @Volatile
    var profileRouter: AbstractProfileRouter? = null
}
