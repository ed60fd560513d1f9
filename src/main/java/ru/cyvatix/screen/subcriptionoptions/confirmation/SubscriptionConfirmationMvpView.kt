package ru.cyvatix.screen.subcriptionoptions.confirmation

import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * What the screen shows, as its presenter asks for it.
 */
interface SubscriptionConfirmationMvpView : MvpView {

    fun bindView(model: SubscriptionConfirmationViewModel)
    fun displayError(throwable: Throwable)
    fun showToastNoInternetAvailable()
}
