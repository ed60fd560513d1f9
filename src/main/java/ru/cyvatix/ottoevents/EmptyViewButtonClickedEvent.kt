package ru.cyvatix.ottoevents

/**
 * The button of an empty view was tapped. iata is set when the button leads to a search from
 * history.
 */
class EmptyViewButtonClickedEvent(val iata: String?)
