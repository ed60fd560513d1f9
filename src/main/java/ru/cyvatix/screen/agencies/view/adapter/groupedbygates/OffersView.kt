/*
 * Fills one offer's block in an agency list row from an AgencyListItem.OfferViewModel: the
 * formatted price, a buy button, one inflated baggage entry per element of baggageList, and an
 * optional available-seats line. The buy button's listener reads the onBuyButtonClicked property
 * only when a click happens, so callers may assign it before or after setUpData. Each baggage
 * entry has a checked-bag part and a hand-baggage part. Each part gets its icon and text color
 * from its BaggageInfo.Type and is hidden when its text is null or when the hide rules apply.
 */
package ru.cyvatix.screen.agencies.view.adapter.groupedbygates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.core.R
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.screen.agencies.model.AgencyListItem
import ru.cyvatix.utils.PriceUtil
import ru.bruimafia.officialtickets.R as AppR

open class OffersView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    /**
     * The buy listener reads this at click time, so a lambda assigned after setUpData is the one
     * that runs; the default does nothing.
     */
    var onBuyButtonClicked: () -> Unit = {}

    /**
     * Returns availableSeatsCount unchanged, or null when the offer has none. A showEmptyStub of
     * true makes both stub views in every baggage entry visible; false leaves them as the inflated
     * layout has them.
     */
    fun setUpData(offerViewModel: AgencyListItem.OfferViewModel, showEmptyStub: Boolean): Int? {

        val price = PriceUtil.formatPriceWithCurrency(offerViewModel.price, offerViewModel.passengersCount)
        findViewById<TextView>(R.id.tvPrice).text = price

        // Each bind installs a new listener that replaces the earlier one, so rebinding a recycled
        // view does not stack click handlers.
        findViewById<TextView>(AppR.id.btnBuy).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onBuyButtonClicked.invoke()
            }
        })

        val baggageItems = findViewById<BaggageDescriptionView>(AppR.id.baggageItems)
        // The container may still hold entries from an earlier bind of a recycled row; without
        // this clear, entries would pile up on every bind.
        baggageItems.removeAllViews()
        // A null baggageList is treated as empty, so no entries are added and the container stays
        // cleared.
        for (i in offerViewModel.baggageList.orEmpty()) {
            val layoutInflater = baggageItems.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The entry is inflated with attachToRoot false, so inflate returns the item itself
            // for the cast; it is added to the container only at the end of this loop body.
            val baggageDescriptionView = layoutInflater
                .inflate(AppR.layout.item_agencies_baggage_description, baggageItems, false) as BaggageDescriptionItem
            val baggageView: BaggageView = baggageDescriptionView.findViewById<View>(AppR.id.baggageView) as BaggageView
            val baggageDescription = i.baggageDescription
            // Any type other than the three listed leaves the bag icon, content description and
            // text color as the inflated layout has them.
            when (baggageDescription.baggageType) {
                BaggageInfo.Type.NO_BAGGAGE_INFO -> {
                    baggageView.findViewById<ImageView>(AppR.id.ivBaggage).apply {
                        setImageResource(AppR.drawable.ic_baggage_unknown)
                        contentDescription = "baggage_unknown"
                    }
                    baggageView.findViewById<TextView>(AppR.id.tvBaggage).setTextColor(baggageView.getColor(R.attr.colorIcons))
                }
                BaggageInfo.Type.NO_INCLUDED_BAGGAGE -> {
                    baggageView.findViewById<ImageView>(AppR.id.ivBaggage).apply {
                        setImageResource(AppR.drawable.ic_baggage_not_included)
                        contentDescription = "baggage_false"
                    }
                    baggageView.findViewById<TextView>(AppR.id.tvBaggage).setTextColor(baggageView.getColor(R.attr.colorTextPrimary))
                }
                BaggageInfo.Type.INCLUDED_BAGGAGE -> {
                    baggageView.findViewById<ImageView>(AppR.id.ivBaggage).apply {
                        setImageResource(AppR.drawable.ic_baggage_included)
                        contentDescription = "baggage_included"
                    }
                    baggageView.findViewById<TextView>(AppR.id.tvBaggage).setTextColor(baggageView.getColor(R.attr.colorIconsBrand))
                }
                else -> {
                }
            }
            // When baggageInfo is present, the bag block is shown with that text. A null
            // dimensions string hides only the dimensions line. When baggageInfo is null, the
            // whole bag block is hidden.
            if (baggageDescription.baggageInfo != null) {
                baggageView.findViewById<TextView>(AppR.id.tvBaggage).text = baggageDescription.baggageInfo
                if (baggageDescription.baggageDimensions != null) {
                    baggageView.findViewById<TextView>(AppR.id.tvBaggageDimensions).text = baggageDescription.baggageDimensions
                } else {
                    baggageView.findViewById<TextView>(AppR.id.tvBaggageDimensions).visibility = View.GONE
                }
                baggageView.findViewById<View>(AppR.id.clBaggage).visibility = View.VISIBLE
            } else baggageView.findViewById<View>(AppR.id.clBaggage).visibility = View.GONE

            // This check runs after the visibility set above, so it overrides it: with
            // hideUnknownBaggage set, an unknown-type bag block is hidden even when baggageInfo is
            // present.
            if (baggageDescription.hideUnknownBaggage && baggageDescription.baggageType == BaggageInfo.Type.NO_BAGGAGE_INFO) {
                baggageView.findViewById<View>(AppR.id.clBaggage).visibility = View.GONE
            }

            // Same type-to-icon and color mapping as for checked bags, but no content description
            // is set on the hand-baggage icon.
            when (baggageDescription.handbagsType) {
                BaggageInfo.Type.NO_BAGGAGE_INFO -> {
                    baggageView.findViewById<ImageView>(AppR.id.ivHandbags).setImageResource(AppR.drawable.ic_handbags_unknown)
                    baggageView.findViewById<TextView>(AppR.id.tvHandbags).setTextColor(baggageView.getColor(R.attr.colorIcons))
                }
                BaggageInfo.Type.NO_INCLUDED_BAGGAGE -> {
                    baggageView.findViewById<ImageView>(AppR.id.ivHandbags).setImageResource(AppR.drawable.ic_handbags_not_included)
                    baggageView.findViewById<TextView>(AppR.id.tvHandbags).setTextColor(baggageView.getColor(R.attr.colorTextPrimary))
                }
                BaggageInfo.Type.INCLUDED_BAGGAGE -> {
                    baggageView.findViewById<ImageView>(AppR.id.ivHandbags).setImageResource(AppR.drawable.ic_handbags_included)
                    baggageView.findViewById<TextView>(AppR.id.tvHandbags).setTextColor(baggageView.getColor(R.attr.colorIconsBrand))
                }
                else -> {
                }
            }
            if (baggageDescription.handbagsInfo != null) {
                baggageView.findViewById<TextView>(AppR.id.tvHandbags).text = baggageDescription.handbagsInfo
                if (baggageDescription.handbagsDimensions != null) {
                    baggageView.findViewById<TextView>(AppR.id.tvHandbagsDimensions).text = baggageDescription.handbagsDimensions
                } else {
                    baggageView.findViewById<TextView>(AppR.id.tvHandbagsDimensions).visibility = View.GONE
                }
                baggageView.findViewById<View>(AppR.id.clHandbags).visibility = View.VISIBLE
            } else baggageView.findViewById<View>(AppR.id.clHandbags).visibility = View.GONE

            // && binds tighter than ||, so isRelative alone hides the hand-baggage block whatever
            // its type or flag. For example, hideUnknownBaggage false, type INCLUDED_BAGGAGE and
            // isRelative true still hides it.
            if (baggageDescription.hideUnknownBaggage && baggageDescription.handbagsType == BaggageInfo.Type.NO_BAGGAGE_INFO || baggageDescription.isRelative) {
                baggageView.findViewById<View>(AppR.id.clHandbags).visibility = View.GONE
            }

            if (showEmptyStub) {
                baggageView.findViewById<View>(AppR.id.emptyStubBaggageView).visibility = if (showEmptyStub) View.VISIBLE else View.GONE
                baggageView.findViewById<View>(AppR.id.emptyStubHandbaggageView).visibility = if (showEmptyStub) View.VISIBLE else View.GONE
            }

            // A null title hides the whole baggageTitle group; otherwise the title is written into
            // destinationText and the group is shown.
            if (i.title == null) {
                baggageDescriptionView.findViewById<Group>(AppR.id.baggageTitle).visibility = View.GONE
            } else {
                baggageDescriptionView.findViewById<TextView>(R.id.destinationText).text = i.title
                baggageDescriptionView.findViewById<Group>(AppR.id.baggageTitle).visibility = View.VISIBLE
            }

            baggageItems.addView(baggageDescriptionView)
        }
        // Visibility and text both follow availableSeatsCount. The count chooses the plural form
        // and is also the format argument: for example, 3 picks the plural form for 3 and fills 3
        // into it.
        findViewById<TextView>(R.id.tvAvailableSeats).visibility =
            if (offerViewModel.availableSeatsCount != null) View.VISIBLE else View.GONE
        offerViewModel.availableSeatsCount?.let { seats ->
            findViewById<TextView>(R.id.tvAvailableSeats).text =
                resources.getQuantityString(R.plurals.available_seats_count, seats, seats)
        }
        return offerViewModel.availableSeatsCount
    }
}
