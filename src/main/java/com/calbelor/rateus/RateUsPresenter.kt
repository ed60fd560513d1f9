/*
 * Drives the rate-us screen through a view-action stream that lives until the view detaches. Each
 * rating is stored, tracked and reported to the conditions tracker. It then either routes at once
 * or waits for a confirm action that reuses the stored rating. Proceeding, touching outside and
 * choosing later each end with appRouter.back().
 */
package com.calbelor.rateus

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.rateus.config.EmojiType
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.rateus.RateUsMvpView.ViewAction
import com.calbelor.rateus.analytics.RateUsAnalytics
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.core.R

/**
 * Asks for a rating. A good rating leads to the store page, a poor one to a letter to support;
 * with confirmAfterRate the user confirms that step with a button first.
 */
class RateUsPresenter(
    private val analytics: RateUsAnalytics,
    private val appRouter: AppRouter,
    private val config: RateUsConfig,
    private val emailComposer: FeedbackEmailComposer,
    private val rateUsConditionsTracker: RateUsConditionsTracker,
    private val rxSchedulers: RxSchedulers,
    private val strings: StringProvider,
) : BasePresenter<RateUsMvpView>() {

    /**
     * Null until the first OnRated, so an OnConfirmed that comes earlier does nothing; a later
     * OnRated replaces it.
     */
    private var rating: Int? = null

    override fun attachView(view: RateUsMvpView) {
        super.attachView(view)
        // Any emoji type other than FACES shows stars.
        view.starsMode(config.emojiType != EmojiType.FACES)
        view.showTitle(strings.getString(R.string.hl_rate_us_title))
        // Runs on every attach, so a re-attached view is counted as shown again.
        rateUsConditionsTracker.onRateUsShown()

        view.observeViewActions()
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach { action ->
                when (action) {
                    is ViewAction.OnRated -> onRated(action.rating)
                    // Proceeds with the latest stored rating, not one carried by the action.
                    ViewAction.OnConfirmed -> rating?.let(::proceed)
                    ViewAction.OnTouchedOutside,
                    ViewAction.OnLaterClicked -> appRouter.back()
                }
            }
    }

    private fun onRated(rating: Int) {
        this.rating = rating
        analytics.trackRated(rating)
        rateUsConditionsTracker.onRated()
        // With confirmAfterRate the button label follows the rating: 5 gives the open-store label
        // and 2 the write-to-us label. Nothing is routed until OnConfirmed.
        if (config.confirmAfterRate) {
            view?.showConfirmButton(
                strings.getString(if (rating.isGood()) R.string.hl_rate_us_open_store else R.string.hl_rate_us_write_to_us)
            )
        } else {
            proceed(rating)
        }
    }

    private fun proceed(rating: Int) {
        if (rating.isGood()) {
            view?.openGooglePlay()
        } else {
            view?.sendMessage(
                emailComposer.prepareEmailIntent(
                    strings.getString(R.string.hl_rate_us_choose_mail_app),
                    strings.getString(R.string.hl_rate_us_feedback_subject),
                    null,
                    null,
                    true
                )
            )
        }
        // Closes the screen after either branch.
        appRouter.back()
    }

    private fun Int.isGood() = this >= GOOD_RATING

    private companion object {
        /**
         * Ratings of 4 and 5 count as good; 3 and below lead to the feedback email.
         */
        const val GOOD_RATING = 4
    }
}
