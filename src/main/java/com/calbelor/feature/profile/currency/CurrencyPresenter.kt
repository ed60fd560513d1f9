/*
 * Runs the currency screen's loading cycle. Each attach and each retry starts a fresh load that
 * binds Loading, then either Content or Error. A selection writes the code to the preferences and
 * leaves the screen.
 */
package com.calbelor.feature.profile.currency

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewAction
import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewModel
import com.calbelor.feature.profile.currency.item.CurrencyItemModel
import com.calbelor.sdk.CurrencyRepository
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.Disposable

/**
 * Loads the currencies, shows the chosen one first (the one highlighted row) and the others by
 * code; a tap stores the chosen code in the profile preferences and goes back.
 */
class CurrencyPresenter(
    private val appRouter: AppRouter,
    private val currencyRepository: CurrencyRepository,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<CurrencyMvpView>() {

    /**
     * Holds the running load, so a retry can cancel it before starting over.
     */
    private var loading: Disposable? = null

    override fun attachView(view: CurrencyMvpView) {
        super.attachView(view)
        load(view)
        view.observeViewActions().subscribeUntilDetach { action ->
            when (action) {
                ViewAction.RetryClicked -> load(view)
                is ViewAction.ItemSelected -> {
                    profilePreferences.currency.set(action.item.code)
                    appRouter.back()
                }
            }
        }
    }

    private fun load(view: CurrencyMvpView) {
        // Disposing first stops an earlier load from binding its result over the newer one.
        loading?.dispose()
        view.bindTo(ViewModel.Loading)
        // A single result is expected. Any error binds Error, and from there RetryClicked starts
        // the load again.
        loading = currencyRepository.observeCurrencies()
            .map { currencies ->
                val selectedCode = profilePreferences.currency.get()
                val items = currencies
                    .sortedBy { it.code }
                    .map { CurrencyItemModel(it.code, it.name, it.code.equals(selectedCode, ignoreCase = true)) }
                val selected = items.filter { it.isSelected }
                // Example: codes USD, EUR, RUB with RUB stored sort to EUR, RUB, USD, then reorder
                // to RUB, EUR, USD with a selected count of 1. If no code matches, the count is 0
                // and the list stays alphabetical.
                ViewModel.Content(selected + items.filterNot { it.isSelected }, selected.size)
            }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onSuccess = { view.bindTo(it) },
                onError = { view.bindTo(ViewModel.Error) }
            )
    }
}
