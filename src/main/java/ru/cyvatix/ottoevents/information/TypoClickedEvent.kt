package ru.cyvatix.ottoevents.information

/**
 * The "report a typo" item of an airline's page was tapped.
 */
class TypoClickedEvent(val name: String)
