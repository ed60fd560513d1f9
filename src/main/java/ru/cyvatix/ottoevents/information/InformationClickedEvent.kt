package ru.cyvatix.ottoevents.information

/**
 * The "information" item of the profile was tapped.
 */
class InformationClickedEvent
