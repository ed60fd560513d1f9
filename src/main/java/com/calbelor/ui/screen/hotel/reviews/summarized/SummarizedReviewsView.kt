/*
 * Receives each summarized model the presenter builds and shows it.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized

import cyvatix.common.mvp.MvpView

interface SummarizedReviewsView : MvpView {

    fun bindTo(model: SummarizedReviewsModel)
}
