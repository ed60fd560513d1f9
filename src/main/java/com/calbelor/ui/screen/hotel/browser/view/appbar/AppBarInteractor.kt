/*
 * Turns page-loading events pushed into pageLoadingEvents into AppBarViewModel values published on
 * appBarViewModel. The subscription is built in init and kept until the component is destroyed.
 * Each model takes its title from browserData.title and its lock from the event. Because
 * appBarViewModel is a BehaviorRelay, views that subscribe late still receive the latest model.
 */
package com.calbelor.ui.screen.hotel.browser.view.appbar

import com.calbelor.ui.screen.hotel.browser.BrowserData
import com.calbelor.ui.screen.hotel.browser.view.appbar.SecurityLevel.INSECURE
import com.calbelor.ui.screen.hotel.browser.view.appbar.SecurityLevel.SECURE
import com.calbelor.ui.screen.hotel.browser.view.appbar.SecurityLevel.UNKNOWN
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView.PageLoadingEvent.OnFinished
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView.PageLoadingEvent.OnSslError
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView.PageLoadingEvent.OnStarted
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import timber.log.Timber

class AppBarInteractor(val browserData: BrowserData) :
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Serves as both output and state: the OnFinished branch reads its current value to decide
     * whether an insecure lock must be kept.
     */
    val appBarViewModel = BehaviorRelay.create<AppBarViewModel>()
    /**
     * Input for page events; the filter drops every type other than start, finish and SSL error.
     */
    val pageLoadingEvents = PublishRelay.create<BrowserWebView.PageLoadingEvent>()

    init {
        // Each accepted event rebuilds the whole model, so the latest event's lock replaces the
        // earlier one, except that a finish keeps an insecure lock set during the same load.
        pageLoadingEvents
            .filter { it is OnStarted || it is OnFinished || it is OnSslError }
            .map { event ->
                when (event) {
                    is OnStarted -> AppBarViewModel(
                        title = browserData.title,
                        lock = UNKNOWN
                    )
                    is OnFinished -> AppBarViewModel(
                        title = browserData.title,
                        lock = if (appBarViewModel.value?.lock == INSECURE) INSECURE
                        else if (event.url.startsWith("https")) SECURE else UNKNOWN
                    )
                    is OnSslError -> AppBarViewModel(
                        title = browserData.title,
                        lock = INSECURE
                    )
                    else -> throw IllegalArgumentException("Unsupported event: $event")
                }
            }
            .startWith(
                AppBarViewModel(
                    title = browserData.title,
                    lock = UNKNOWN
                )
            )
            .filter {
                // Skips a model equal to the current one, compared by title and lock. For example,
                // two OnStarted events in a row emit only once. The startWith model passes because
                // the relay starts empty.
                appBarViewModel.value != it
            }
            .subscribe(
                {
                    appBarViewModel.accept(it)
                },
                {
                    // Under Rx rules an error ends the stream, so later events no longer update
                    // the model.
                    Timber.d(it)
                }
            )
            .keepUntilDestroy()
    }
}
