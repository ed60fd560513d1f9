/*
 * Connects the user-language filter view to its interactor once a view is attached. Interactor
 * view models are subscribed on the io scheduler and handed to the view's bindTo on the ui
 * scheduler. Slider values and label states from the view are moved to io before they reach the
 * interactor. Errors in any of the three streams are only logged as warnings.
 */
package com.calbelor.ui.screen.filters.userlanguage

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class UserLanguageFilterPresenter(
    private val interactor: UserLanguageFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<UserLanguageFilterContract.View>() {

    override fun attachView(view: UserLanguageFilterContract.View) {
        super.attachView(view)

        subscribeUntilDetach(
            source = interactor.viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = { model ->
                view.bindTo(model)
            },
            onError = { e ->
                Timber.w(e)
            }
        )

        subscribeUntilDetach(
            source = view.sliderValueChanges()
                .observeOn(rxSchedulers.io()),
            onNext = { value ->
                interactor.changeSliderValue(value)
            },
            onError = { e ->
                Timber.w(e)
            }
        )

        subscribeUntilDetach(
            source = view.labelsClicks()
                .observeOn(rxSchedulers.io()),
            onNext = { state ->
                interactor.changeState(state)
            },
            onError = { e ->
                Timber.w(e)
            }
        )
    }
}
