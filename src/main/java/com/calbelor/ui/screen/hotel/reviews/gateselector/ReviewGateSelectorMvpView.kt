package com.calbelor.ui.screen.hotel.reviews.gateselector

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel
import com.calbelor.ui.screen.hotel.reviews.gateselector.item.ReviewGateItemModel
import io.reactivex.Observable

/**
 * The sheet that picks whose reviews (which booking site's) the detailed tab shows.
 */
interface ReviewGateSelectorMvpView : MvpView {
    fun bindTo(model: DetailedReviewsModel.ViewModel.Item.GateSelector)

    fun observeSelections(): Observable<ReviewGateItemModel>
}
