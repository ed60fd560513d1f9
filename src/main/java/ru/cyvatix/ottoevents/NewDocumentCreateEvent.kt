package ru.cyvatix.ottoevents

/**
 * Asks to open the form for a new document.
 */
class NewDocumentCreateEvent
