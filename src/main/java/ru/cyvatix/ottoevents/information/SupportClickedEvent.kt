package ru.cyvatix.ottoevents.information

/**
 * The "support" item of the profile was tapped.
 */
class SupportClickedEvent
