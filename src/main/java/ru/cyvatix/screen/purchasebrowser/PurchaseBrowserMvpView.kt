/*
 * Declares the calls the purchase browser presenter can make on its view: progress bar states,
 * showing pages and dialogs, running passenger-check and filling scripts, tracking scripts, the
 * agency logo, and result or error screens.
 */
package ru.cyvatix.screen.purchasebrowser

import com.hannesdorfmann.mosby.mvp.MvpView

interface PurchaseBrowserMvpView : MvpView {

    fun setProgressBarToDeterminate()

    fun showProgressBar()

    fun hideProgressBar()

    fun showUrl(url: String)

    fun showPassengersButton()

    fun showWebPage()

    fun showExitConfirmationDialog()

    fun checkPageForPassengerFields(passengersScript: String)

    fun fillPassengersInfo(filledScript: String)

    fun showPaymentSuccessful()

    fun showAgencyAdapterServerError()

    fun setupTrackingScripts(scripts: List<String>)

    fun loadAgencyLogo(url: String)

    fun showGatePlaceholder(script: String)

}
