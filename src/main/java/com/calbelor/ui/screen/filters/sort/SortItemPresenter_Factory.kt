/*
 * Creates a SortItemPresenter for dependency injection, pulling the router, interactor and
 * schedulers from their providers.
 */
package com.calbelor.ui.screen.filters.sort

import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import javax.inject.Provider

class SortItemPresenter_Factory(
    private val routerProvider: Provider<FiltersRouter>,
    private val interactorProvider: Provider<SortItemContract.Interactor>,
    private val rxSchedulersProvider: Provider<RxSchedulers>
) : Factory<SortItemPresenter> {
    /**
     * Every call queries each provider again and builds a new presenter; whether dependencies are
     * shared depends on the providers' scopes.
     */
    override fun get(): SortItemPresenter {
        return SortItemPresenter(
            router = routerProvider.get(),
            interactor = interactorProvider.get(),
            rxSchedulers = rxSchedulersProvider.get()
        )
    }
}
