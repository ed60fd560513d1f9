package ru.cyvatix.ottoevents

/**
 * Asks the profile screen to show the list of all documents.
 */
class AllDocumentsShowEvent
