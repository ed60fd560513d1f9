/*
 * Connects the picker screen to the interactor and the router. On attach it streams the list model
 * to the view, and it passes each check toggle straight to the interactor. The up button discards
 * changes by reverting the filters before going back. Apply only goes back, because toggles have
 * already been written to the shared filters.
 */
package cyvatix.flights.search.filters.presentation.airlines.picker

import cyvatix.common.navigation.AppRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.mvp.util.BasePresenter
import timber.log.Timber

class AirlineFiltersPickerPresenter(
    private val router: AppRouter,
    private val interactor: AirlineFiltersPickerContract.Interactor,
) : BasePresenter<AirlineFiltersPickerContract.View>(),
    AirlineFiltersPickerContract.Presenter {
    override fun attachView(view: AirlineFiltersPickerContract.View) {
        super.attachView(view)

        // The list is built on the computation scheduler and shown on the main thread. An error is
        // logged and ends the stream. The subscription is kept in disposables so it is released
        // with the presenter's other subscriptions.
        interactor
            .observeViewModel()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewModel ->
                    this.view.setData(viewModel)
                },
                { error ->
                    Timber.e(error)
                },
            )
            .addTo(disposables)
    }

    override fun upButtonClicked() {
        interactor.revertChangedFilters()
        router.back()
    }

    override fun applyFiltersClicked() {
        router.back()
    }

    override fun selectAllItemsChecked(checked: Boolean) {
        interactor.checkAllItems(checked)
    }

    override fun selectLowcostersChecked(checked: Boolean) {
        interactor.checkLowcosters(checked)
    }

    override fun alliancePresetChecked(
        name: String,
        checked: Boolean,
    ) {
        interactor.setAllianceChecked(name, checked)
    }
}
