/*
 * Connects the property-types filter view to its interactor for as long as the view is attached.
 * The model stream is built on the io scheduler and bound to the view on the ui scheduler, while
 * the view's toggle events are moved to io before they reach the interactor. Each subscription
 * logs errors as warnings, and because an Rx stream ends on error, it stops delivering afterwards.
 */
package com.calbelor.ui.screen.filters.properties

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class PropertyTypesFilterPresenter(
    private val interactor: PropertyTypesFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<PropertyTypesFilterContract.View>() {

    override fun attachView(view: PropertyTypesFilterContract.View) {
        super.attachView(view)

        subscribeUntilDetach(
            source = interactor.viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = { Timber.w(it) }
        )
        subscribeUntilDetach(
            source = view.togglePropertyType()
                .observeOn(rxSchedulers.io()),
            onNext = interactor::togglePropertyType,
            onError = { Timber.w(it) }
        )
        subscribeUntilDetach(
            source = view.toggleExcludeDormitories()
                .observeOn(rxSchedulers.io()),
            onNext = interactor::toggleExcludeDormitories,
            onError = { Timber.w(it) }
        )
        subscribeUntilDetach(
            source = view.toggleExcludeSoldOutProperties()
                .observeOn(rxSchedulers.io()),
            onNext = interactor::toggleExcludeSoldOutProperties,
            onError = { Timber.w(it) }
        )
    }
}
