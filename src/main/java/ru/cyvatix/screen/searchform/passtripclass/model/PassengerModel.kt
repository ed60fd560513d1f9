package ru.cyvatix.screen.searchform.passtripclass.model

/**
 * One kind of passengers on the passengers sheet: how many there are, and whether the count can
 * go up or down.
 */
class PassengerModel(val count: Int) {
    var incrementEnabled: Boolean = true
    var decrementEnabled: Boolean = true
}
