/*
 * Receives each combined country model and shows its rows on the presenter's view, or the
 * no-results state when the model holds no rows.
 */
package ru.cyvatix.screen.airportselector.countryselector

import io.reactivex.functions.Consumer
import ru.cyvatix.screen.airportselector.countryselector.model.CountryModel

internal class CountrySelectorPresenterSubscriber(private val presenter: CountrySelectorPresenter) :
    Consumer<CountryModel> {
    override fun accept(countryModel: CountryModel) {
        if (countryModel.countryItems.isEmpty()) {
            presenter.view.showNoResults()
        } else {
            presenter.view.showResults(countryModel.countryItems)
        }
    }
}
