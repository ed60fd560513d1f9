package ru.cyvatix.ottoevents

/**
 * The sample (fake) document card was tapped.
 */
class FakeDocumentClickedEvent
