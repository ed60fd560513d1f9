/*
 * Drives the agency filter picker screen. It pushes each view model from the interactor to the
 * view on the main thread. Apply, up and select-all actions are passed on to the interactor and
 * the router.
 */
package cyvatix.flights.search.filters.presentation.agencies.picker

import cyvatix.common.navigation.AppRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import ru.cyvatix.mvp.util.BasePresenter
import timber.log.Timber

class AgencyFiltersPickerPresenter(
    private val interactor: AgencyFiltersPickerContract.Interactor,
    private val router: AppRouter,
) : BasePresenter<AgencyFiltersPickerContract.View>(), AgencyFiltersPickerContract.Presenter {

    override fun attachView(view: AgencyFiltersPickerContract.View) {
        super.attachView(view)
        // Each emission replaces the view's data. Errors are only logged, and they end the stream.
        interactor
            .observeViewModel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewModel -> view.setData(viewModel) },
                Timber::e
            )
            .addTo(disposables)
    }

    override fun applyFiltersClicked() {
        router.back()
    }

    override fun upButtonClicked() {
        // The revert runs before navigating back, so leaving by up discards edits while apply
        // keeps them.
        interactor.revertChangedFilters()
        router.back()
    }

    override fun selectAllItemsChecked(isChecked: Boolean) {
        interactor.checkAllAgencies(isChecked)
    }
}
