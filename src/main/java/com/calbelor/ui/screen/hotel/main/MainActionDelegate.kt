/*
 * Drives one screen button that is switched between three modes: booking, offer not available, and
 * room selection. Each update method sets the label and a click listener that pushes an action
 * into screenActions, then marks the button as configured. Whether the button is visible comes
 * from the shouldShowMainAction relay. The subscription made in subscribeForShowHide applies that
 * value only once an update method has run, so the relay does not reveal a button that has no
 * label or listener yet.
 */
package com.calbelor.ui.screen.hotel.main

import android.view.View
import android.widget.Button

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener

import com.calbelor.api.model.Proposal
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel.BestOfferNotAvailable.Reason.NO_ACTIVE_SEARCH
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel.BestOfferNotAvailable.Reason.NO_ROOMS
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel.BestOfferNotAvailable.Reason.SOLD_OUT
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import ru.cyvatix.core.R

class MainActionDelegate(
  val screenActions: PublishRelay<Any>,
  val button: Button,
  val recyclerView: RecyclerView
) {

  /**
   * BehaviorRelay keeps its latest value, so updateBookButtonState can read it synchronously;
   * before the first accept the value is null, which counts as hidden.
   */
  val shouldShowMainAction = BehaviorRelay.create<Boolean>()

  /**
   * Gate for the show/hide subscription; any update method sets it and nothing in this class
   * clears it.
   */
  var isMainActionConfigured: Boolean = false

  var showHideDisposable: Disposable = Disposables.empty()

  data class SavedState(
    val shouldShowMainAction: Boolean
  )

  fun updateBookButtonState(
    priceFormatted: String,
    action: Any
  ) {
    // A non-empty price is formatted into the label; an empty one falls back to the plain booking
    // label.
    val text = if (priceFormatted.isNotEmpty()) {
      button.resources.getString(R.string.hl_hotel_book_with_price_btn, priceFormatted)
    } else {
      button.resources.getString(R.string.hl_hotel_book_btn)
    }
    button.text = text
    // Each call replaces the previous listener, so a click sends only the latest action.
    button.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(view: View) {
        screenActions.accept(action)
      }
    })

    isMainActionConfigured = true
    // Visibility is applied here directly because distinctUntilChanged will not re-emit a value
    // the relay already holds.
    button.isVisible = shouldShowMainAction.value == true
  }

  fun updateNotAvailableButton(reason: BestOfferModel.BestOfferNotAvailable.Reason) {
    // The when covers all three reasons: SOLD_OUT and NO_ROOMS share a label, and every reason
    // sends OnChangeSearchParams.
    button.text = when (reason) {
      SOLD_OUT, NO_ROOMS ->
        button.resources.getString(R.string.hl_hotel_change_search_params_btn)
      NO_ACTIVE_SEARCH ->
        button.resources.getString(R.string.hl_best_offer_no_active_search_button)
    }
    button.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(view: View) {
        screenActions.accept(BestOfferView.Actions.OnChangeSearchParams)
      }
    })

    // Visibility is not touched here; it stays as it was until the relay emits a different value.
    isMainActionConfigured = true
  }

  /**
   * Shows or hides the button as the presenter asks (hidden while the best offer is on screen),
   * once the button has been configured; replaces any earlier subscription.
   */
  fun subscribeForShowHide() {
    // Disposing first keeps only one subscription alive when this is called again.
    showHideDisposable.dispose()
    // BehaviorRelay replays its current value on subscribe, so an already configured button is
    // updated at once.
    showHideDisposable = shouldShowMainAction
      .distinctUntilChanged()
      .subscribe { doShow -> if (isMainActionConfigured) button.isVisible = doShow }
  }

  fun updateRoomSelectButton(
    isFinalPrice: Boolean,
    bestOffer: Proposal?
  ) {
    // bestOffer may be null and is passed through unchanged in the action; the referrer is always
    // SCROLL.
    button.text = button.resources.getString(R.string.hl_hotel_room_select_btn)
    button.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(view: View) {
        screenActions.accept(
          BestOfferView.Actions.OnShowOffers(isFinalPrice, bestOffer, RoomSelectReferrer.SCROLL)
        )
      }
    })

    isMainActionConfigured = true
  }
}
