package ru.cyvatix.screen.searchform.passtripclass.view

import ru.cyvatix.screen.searchform.passtripclass.presenter.PassTripClassPresenter

/**
 * The passengers and trip class sheet's component; it lives as long as the sheet, configuration
 * changes included, so the sheet keeps one presenter.
 */
internal interface PassengersAndTripClassComponent {
    val presenter: PassTripClassPresenter
}
