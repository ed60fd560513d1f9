/*
 * Shows a best-offer card whose single child view is swapped to match the BestOfferModel state it
 * is bound to: initial, live, final, a not-available message or an error message. When the state
 * type has not changed, the existing child is rebound in place; otherwise the card is cleared and
 * the layout for the new state is inflated. One infinite ValueAnimator owned here is handed to the
 * ShimmerLayouts of the initial and live content, so all their shimmer runs on one shared clock;
 * it is cancelled on detach and restarted on attach. bestOfferActions must be assigned before the
 * first bindTo, because new children and message buttons forward user actions into it as Actions
 * values.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.onSafeClick
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.RoomType
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleModel
import com.calbelor.ui.view.PriceGroupView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class BestOfferView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<BestOfferModel> {

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException;
     * bindTo reads it whenever it inflates a content view, and the message button lambdas read it
     * at click time.
     */
    lateinit var bestOfferActions: PublishRelay<Any>

    /**
     * Goes from 0 to 1 over 1500 ms and restarts forever; start() runs at construction, so it is
     * already ticking before the view is attached.
     */
    private val shimmerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        duration = 1500
        start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach has cancelled the animator, isStarted is false, so a reattached view
        // resumes shimmering; the check avoids restarting an animation that is still running.
        if (!shimmerAnimator.isStarted) shimmerAnimator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the infinite animation from ticking while the view is off screen.
        shimmerAnimator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Each content branch rebinds the current child when it already has the right type, so
     * repeated updates of the same state avoid re-inflating and keep the child's state.
     */
    override fun bindTo(model: BestOfferModel) {
        when (model) {
            is BestOfferModel.BestOfferInitial -> {
                // Requires exactly one child of the matching class; on the first bind there are no
                // children, so the inflate path runs.
                if (childCount == 1 && getChildAt(0) is BestOfferInitialContentView) {
                    (getChildAt(0) as BestOfferInitialContentView).bindTo(model)
                } else {
                    // Clearing first keeps the card at one child, which the reuse checks above
                    // depend on.
                    removeAllViews()

                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // With attachToRoot false, this view only supplies layout params; the child is
                    // added by addView after it has been wired.
                    val contentView = inflater.inflate(
                        R.layout.hl_view_best_offer_initial, this,
                        false
                    ) as BestOfferInitialContentView

                    // Both containers get the same animator, so price and placeholder shimmer stay
                    // in step.
                    contentView.findViewById<ShimmerLayout>(R.id.priceContainer).setValueAnimator(shimmerAnimator)
                    contentView.findViewById<ShimmerLayout>(R.id.placeholderContainer).setValueAnimator(shimmerAnimator)
                    // The relay is set before bindTo so the child already has a target for any
                    // action it emits.
                    contentView.uiActions = bestOfferActions
                    contentView.bindTo(model)

                    addView(contentView)
                }
            }
            is BestOfferModel.BestOfferLive -> {
                if (childCount == 1 && getChildAt(0) is BestOfferLiveContentView) {
                    (getChildAt(0) as BestOfferLiveContentView).bindTo(model)
                } else {
                    removeAllViews()

                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val contentView = inflater.inflate(
                        R.layout.hl_view_best_offer_content_live, this,
                        false
                    ) as BestOfferLiveContentView

                    // Live content has only the price shimmer container, so no placeholder is
                    // wired here.
                    contentView.findViewById<ShimmerLayout>(R.id.priceContainer).setValueAnimator(shimmerAnimator)
                    contentView.uiActions = bestOfferActions
                    contentView.bindTo(model)

                    addView(contentView)
                }
            }
            is BestOfferModel.BestOfferFinal -> {
                if (childCount == 1 && getChildAt(0) is BestOfferFinalContentView) {
                    (getChildAt(0) as BestOfferFinalContentView).bindTo(model)
                } else {
                    removeAllViews()

                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val contentView = inflater.inflate(
                        R.layout.hl_view_best_offer_content_final, this,
                        false
                    ) as BestOfferFinalContentView

                    // The final content view takes the relay through a property named
                    // bestOfferActions rather than uiActions.
                    contentView.bestOfferActions = bestOfferActions
                    contentView.bindTo(model)

                    addView(contentView)
                }
            }
            is BestOfferModel.BestOfferNotAvailable -> {
                // Unlike the content states, these branches have no reuse check and inflate a new
                // message view on every bind. Only SOLD_OUT overrides the title color; all three
                // reasons emit OnChangeSearchParams.
                when (model.reason) {
                    BestOfferModel.BestOfferNotAvailable.Reason.SOLD_OUT ->
                        inflateAndSetUpMessageView(
                            title = resources.getString(R.string.hl_best_offer_sold_out_title),
                            message = resources.getString(R.string.hl_hotel_sold_out_tip),
                            buttonText = resources.getString(R.string.hl_hotel_change_search_params_btn),
                            textColor = R.color.hl_hotel_sold_out_text,
                            price = model.priceGroup,
                            currencySign = model.currencySign
                        ) {
                            bestOfferActions.accept(Actions.OnChangeSearchParams)
                        }
                    BestOfferModel.BestOfferNotAvailable.Reason.NO_ROOMS ->
                        inflateAndSetUpMessageView(
                            title = resources.getString(R.string.hl_best_offer_no_rooms_title),
                            message = resources.getString(R.string.hl_hotel_no_rooms_tip),
                            buttonText = resources.getString(R.string.hl_hotel_change_search_params_btn),
                            price = model.priceGroup,
                            currencySign = model.currencySign
                        ) {
                            bestOfferActions.accept(Actions.OnChangeSearchParams)
                        }
                    BestOfferModel.BestOfferNotAvailable.Reason.NO_ACTIVE_SEARCH ->
                        inflateAndSetUpMessageView(
                            title = resources.getString(R.string.hl_best_offer_no_active_search_title),
                            message = resources.getString(R.string.hl_best_offer_no_active_search_message),
                            buttonText = resources.getString(R.string.hl_best_offer_no_active_search_button),
                            price = model.priceGroup,
                            currencySign = model.currencySign
                        ) {
                            bestOfferActions.accept(Actions.OnChangeSearchParams)
                        }
                }
            }
            is BestOfferModel.Error ->
                inflateAndSetUpMessageView(
                    title = resources.getString(R.string.hl_best_offer_error_title),
                    message = resources.getString(R.string.hl_best_offer_error_message),
                    buttonText = resources.getString(R.string.hl_hotel_error_btn)
                ) {
                    bestOfferActions.accept(Actions.OnRetryOffersSearch)
                }
        }
    }

    /**
     * Builds a message card with a title, a message, one button and an optional price. The price
     * group is shown only when both price and currencySign are non-null; for example, a price of
     * 5400 with a null sign hides it.
     */
    fun inflateAndSetUpMessageView(
        title: String,
        message: String,
        buttonText: String,
        @ColorRes textColor: Int = R.color.hl_text_primary,
        price: Int? = null,
        currencySign: String? = null,
        clickListener: (View) -> Unit
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val messageView = inflater.inflate(
            R.layout.hl_view_best_offer_message, this,
            false
        ) as BestOfferMessageView

        // Clearing after inflation is harmless because inflate with attachToRoot false has not
        // added the new view yet.
        removeAllViews()
        messageView.findViewById<TextView>(R.id.titleView).text = title
        messageView.findViewById<TextView>(R.id.titleView).setTextColor(messageView.getColor(textColor))
        messageView.findViewById<TextView>(R.id.messageView).text = message
        messageView.findViewById<AppCompatButton>(R.id.buttonView).text = buttonText
        // The lambda passes the clicked button view through to clickListener; callers in this
        // class ignore it and push an action to the relay.
        messageView.findViewById<AppCompatButton>(R.id.buttonView).onSafeClick { clickListener(it) }
        if (price == null || currencySign == null) {
            messageView.findViewById<PriceGroupView>(R.id.priceGroup).visibility = GONE
        } else {
            messageView.findViewById<PriceGroupView>(R.id.priceGroup).bindTo(price, currencySign)
        }
        addView(messageView)
    }

    /**
     * Action values pushed to bestOfferActions; this class itself emits only OnChangeSearchParams
     * and OnRetryOffersSearch.
     */
    sealed class Actions {
        object OnChangeSearchParams : Actions()
        object OnUpdateOffers : Actions()
        object OnRetryOffersSearch : Actions()
        object OnBookLoading : Actions()
        /**
         * The referrer is nullable, so a booking action can be sent without one.
         */
        data class OnBook(val offer: Proposal, val referrer: RoomSelectReferrer?) : Actions()
        /**
         * offer defaults to null, so a request to show all offers can be sent without choosing a
         * specific proposal.
         */
        data class OnShowOffers(
            val isFinal: Boolean,
            val offer: Proposal? = null,
            val referrer: RoomSelectReferrer?
        ) : Actions()

        data class OnShowPhotos(val roomType: RoomType?, val roomPhotos: List<Long>) : Actions()
        /**
         * Holds the identifiers and timing values of an outdated offer that was clicked, passed on
         * as they are.
         */
        data class OnOutdatedOfferClicked(
            val roomId: Int,
            val gateId: Int,
            val searchTimeStamp: Long,
            val expirationTimeout: Int
        ) : Actions()

        data class OnUpsaleChecked(val model: UpsaleModel?) : Actions()
    }
}
