package ru.cyvatix.ottoevents

/**
 * Asks the profile screen to open the settings.
 */
class SettingsShowEvent
