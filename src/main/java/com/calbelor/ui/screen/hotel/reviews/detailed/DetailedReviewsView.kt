package com.calbelor.ui.screen.hotel.reviews.detailed

import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

/**
 * The detailed reviews tab: the list of reviews of the chosen gate.
 */
interface DetailedReviewsView : MvpView {

    fun bindTo(model: ViewModel)

    fun screenActions(): Observable<ScreenAction>
}
