package ru.cyvatix.screen.subcriptionoptions.options

import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * What the screen shows, as its presenter asks for it.
 */
interface SubscriptionOptionsMvpView : MvpView {

    fun bindView(viewModel: SubscriptionOptionsViewModel)
    fun displayError(throwable: Throwable)
    fun showToastNoInternetAvailable()
}
