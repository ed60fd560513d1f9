/*
 * Binds one flight-info list item that describes carry-on handbags and checked baggage into a
 * RecyclerView row. The delegate picks out baggage-details items, inflates the row, and on bind
 * attaches the holder to its presenter as the view. It then drives the holder's show methods from
 * the item's BaggageInfo and from the passenger counts in the interactor's search params. The
 * holder writes those calls into the synthetic views. Handbag calls run before baggage calls, so
 * for the shared warning and info-group views the later baggage call decides what is left on
 * screen.
 */
package ru.cyvatix.screen.flightinfo.view.delegates.baggage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.getQuantityString
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.util.getThemeAttribute
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_flight_info_baggage_details.*

import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.screen.flightinfo.di.FlightBaggageComponent
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

/**
 * Adapter delegate for FlightBaggageDetails rows; the injected component is handed to every
 * ViewHolder it creates so each holder can obtain its presenter.
 */
class FlightBaggageDelegate(
    val component: FlightBaggageComponent
) : AbsListItemAdapterDelegate<FlightInfoViewItem.FlightBaggageDetails, FlightInfoViewItem, FlightBaggageDelegate.ViewHolder>() {

    override fun isForViewType(
        item: FlightInfoViewItem,
        items: MutableList<FlightInfoViewItem>,
        position: Int
    ): Boolean = item is FlightInfoViewItem.FlightBaggageDetails

    /**
     * Fills the row in one pass; payloads are ignored, so every bind redraws the handbag, baggage
     * and passenger parts from scratch.
     */
    override fun onBindViewHolder(
        item: FlightInfoViewItem.FlightBaggageDetails,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The holder must be attached before any presenter.view call below, otherwise those safe
        // calls would do nothing and the row would keep stale content.
        holder.presenter.attachView(holder)
        val presenter = holder.presenter
        // A flight without baggage info shows the empty state.
        val baggageInfo = item.baggageInfo
            ?: return presenter.view?.showEmptyBaggage() ?: Unit

        // Only when both types lack info is the whole row emptied; if just one lacks info, its
        // `when` falls through to the matching unknown state.
        if (baggageInfo.handbagsType == BaggageInfo.Type.NO_BAGGAGE_INFO &&
            baggageInfo.bagsType == BaggageInfo.Type.NO_BAGGAGE_INFO
        ) {
            presenter.view?.showEmptyBaggage()
        } else {
            val passengersCount = (presenter.flightBaggageInteractor.zza as TicketDataProvider)
                .searchParams().passengers.passengersCount
            // The all-passengers subtitle appears only for two or more passengers, e.g. a count of
            // 3 shows it and a count of 1 does not.
            if (passengersCount >= 2) {
                presenter.view?.showPassengersCount(passengersCount)
            }

            when (baggageInfo.handbagsType) {
                // Handbags are included: the shown count is passengers times max(1, maxHandbags),
                // e.g. 3 passengers with maxHandbags 0 gives 3 and with 2 gives 6.
                BaggageInfo.Type.BAGGAGE -> {
                    // Every passenger is counted with at least one handbag
                    val handbagsCount = presenter.flightBaggageInteractor.zza
                        .searchParams().passengers.passengersCount * Math.max(1, baggageInfo.maxHandbags)
                    presenter.view?.showHandBagsCount(handbagsCount)
                    // Weight and dimensions are shown only for adults-only searches; otherwise the
                    // subtitle keeps whatever it had before.
                    if (presenter.flightBaggageInteractor.isOnlyAdultsSearch()) {
                        presenter.view?.showHandBagsWeight(baggageInfo.maxHandbagsKg, baggageInfo.handbagsDimensions.orEmpty().toIntArray())
                    }
                    presenter.view?.showHandBagsIcon()
                    // Named as a show call, but the holder's implementation hides the warning.
                    presenter.view?.showBaggageWarning()
                    presenter.view?.showBaggageInfo()
                }
                BaggageInfo.Type.NO_BAGGAGE -> presenter.view?.showNoHandBags()
                else -> presenter.view?.showHandBagsUnknown()
            }

            // Runs after the handbag block, so its visibility calls on baggageWarning and
            // baggageInfoGroup override the handbag ones, e.g. handbags NO_BAGGAGE then bags
            // unknown leaves the warning visible.
            when (baggageInfo.bagsType) {
                BaggageInfo.Type.BAGGAGE -> {
                    // Checked bags use paidPassengersCount rather than passengersCount and have no
                    // minimum, e.g. 2 paid passengers with maxBags 1 gives 2, and maxBags 0 gives
                    // 0.
                    val bagsCount = presenter.flightBaggageInteractor.zza
                        .searchParams().passengers.paidPassengersCount * baggageInfo.maxBags
                    presenter.view?.showBaggageBagsCount(bagsCount)
                    if (presenter.flightBaggageInteractor.isOnlyAdultsSearch()) {
                        presenter.view?.showBaggageBagsWeight(baggageInfo.maxBagsKg, baggageInfo.bagsDimensions.orEmpty().toIntArray())
                    }
                    presenter.view?.showBaggageBagsIcon()
                    presenter.view?.showBaggageWarning()
                    presenter.view?.showBaggageInfo()
                }
                BaggageInfo.Type.NO_BAGGAGE -> presenter.view?.showNoBaggage()
                else -> presenter.view?.showBaggageUnknown()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false below because RecyclerView adds the returned view to the parent
        // itself.
        val inflater = parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.item_flight_info_baggage_details, parent, false)
        return ViewHolder(view, component)
    }

    /**
     * Detaching on recycle pairs with attachView in onBindViewHolder, so a recycled holder stops
     * being the presenter's view until it is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.presenter?.detachView()
    }

    /**
     * Acts as the FlightBaggageView the presenter drives; LayoutContainer lets the synthetic view
     * properties resolve against containerView.
     */
    class ViewHolder(
        override val containerView: View,
        component: FlightBaggageComponent
    ) : RecyclerView.ViewHolder(containerView), FlightBaggageView, LayoutContainer {

        /**
         * Fetched from the component once, when the holder is built, and kept for the holder's
         * life.
         */
        val presenter: FlightBaggagePresenter = component.flightBaggagePresenter

        /**
         * These two are color resource ids, resolved to tint lists only when an icon is drawn.
         */
        val includedIconColor = CoreR.color.green_500
        val noIncludedIconColor = CoreR.color.flight_info_disabled_element
        /**
         * Text colors are read from the theme once per holder and reused by every show method.
         */
        val includedTextColor: Int = itemView.context.theme.getThemeAttribute(android.R.attr.textColorPrimary)
        val noIncludedTextColor = itemView.context.theme.getThemeAttribute(android.R.attr.textColorTertiary)

        override fun showBaggageWarning() {
            baggageWarning.isVisible = false
        }

        override fun showHandBagsCount(count: Int) {
            handbagsPlacesText.text = itemView.getQuantityString(
                CoreR.plurals.handbags_count, count, count
            )
            handbagsTitle.setTextColor(includedTextColor)
            handbagsPlacesText.setTextColor(includedTextColor)
        }

        override fun showHandBagsWeight(weight: Int, dimensions: IntArray) {
            // Joins the optional weight line and dimensions; the subtitle is hidden when neither
            // adds visible text.
            handbagsSubtitle.text = buildString {
                if (weight > 0) append(itemView.getString(CoreR.string.handbag_weight, weight))
                if (dimensions.isNotEmpty()) append(getBagsDimensions(dimensions))
            }
            handbagsSubtitle.isVisible = handbagsSubtitle.text.isNotBlank()
        }

        override fun showHandBagsIcon() {
            handbagsIcon.setImageResource(CoreR.drawable.ic_handbag_fill_included)
            handbagsIcon.backgroundTintList = ContextCompat.getColorStateList(
                itemView.context, includedIconColor
            )
        }

        override fun showNoHandBags() {
            handbagsPlacesText.text = itemView.getString(CoreR.string.flight_info_handbags_no_included)
            handbagsIcon.setImageResource(CoreR.drawable.ic_handbag_fill_no_included)
            handbagsIcon.backgroundTintList = ContextCompat.getColorStateList(
                itemView.context, noIncludedIconColor
            )
            handbagsTitle.setTextColor(noIncludedTextColor)
            handbagsPlacesText.setTextColor(noIncludedTextColor)

            baggageInfoGroup.isVisible = true
            handbagsSubtitle.isVisible = false
            baggageWarning.isVisible = false
        }

        /**
         * Unknown handbags are shown as one included handbag with the included icon and colors,
         * unlike unknown baggage, which gets its own icon and disabled colors.
         */
        override fun showHandBagsUnknown() {
            handbagsPlacesText.text = itemView.getQuantityString(
                CoreR.plurals.handbags_count, 1, 1
            )
            showHandBagsIcon()
            handbagsTitle.setTextColor(includedTextColor)
            handbagsPlacesText.setTextColor(includedTextColor)

            baggageInfoGroup.isVisible = true
            handbagsSubtitle.isVisible = false
            baggageWarning.isVisible = false
        }

        override fun showBaggageBagsCount(count: Int) {
            baggagePlacesText.text = itemView.getQuantityString(
                CoreR.plurals.baggage_count, count, count
            )
            baggageTitle.setTextColor(includedTextColor)
            baggagePlacesText.setTextColor(includedTextColor)
        }

        override fun showBaggageBagsWeight(weight: Int, dimensions: IntArray) {
            baggageSubtitle.text = buildString {
                // Unlike the handbag subtitle, the baggage weight is prefixed with a space.
                if (weight > 0) append(" ").append(itemView.getString(CoreR.string.baggage_weight, weight))
                if (dimensions.isNotEmpty()) append(getBagsDimensions(dimensions))
            }
            baggageSubtitle.isVisible = baggageSubtitle.text.isNotBlank()
        }

        override fun showBaggageBagsIcon() {
            baggageIcon.setImageResource(CoreR.drawable.ic_baggage_fill_included)
            baggageIcon.backgroundTintList = ContextCompat.getColorStateList(
                itemView.context, includedIconColor
            )
        }

        override fun showNoBaggage() {
            baggagePlacesText.text = itemView.getString(CoreR.string.flight_info_baggage_no_included)
            baggageIcon.setImageResource(CoreR.drawable.ic_baggage_fill_no_included)
            baggageIcon.backgroundTintList = ContextCompat.getColorStateList(
                itemView.context, noIncludedIconColor
            )
            baggageTitle.setTextColor(noIncludedTextColor)
            baggagePlacesText.setTextColor(noIncludedTextColor)

            baggageInfoGroup.isVisible = true
            baggageSubtitle.isVisible = false
            baggageWarning.isVisible = false
        }

        /**
         * The only state that leaves the baggage warning visible apart from the empty state, and
         * it uses a separate unknown icon.
         */
        override fun showBaggageUnknown() {
            baggagePlacesText.text = itemView.resources.getString(CoreR.string.flight_info_baggage_unknown)
            baggageIcon.setImageResource(CoreR.drawable.ic_baggage_fill_unknown)
            baggageIcon.backgroundTintList = ContextCompat.getColorStateList(
                itemView.context, noIncludedIconColor
            )
            baggageTitle.setTextColor(noIncludedTextColor)
            baggagePlacesText.setTextColor(noIncludedTextColor)

            baggageInfoGroup.isVisible = true
            baggageSubtitle.isVisible = false
            baggageWarning.isVisible = true
        }

        override fun showBaggageInfo() {
            baggageInfoGroup.isVisible = true
        }

        /**
         * Hides the whole info group and shows only the warning.
         */
        override fun showEmptyBaggage() {
            baggageInfoGroup.isVisible = false
            baggageWarning.isVisible = true
        }

        override fun showPassengersCount(count: Int) {
            passengersSubTitle.isVisible = true
            passengersSubTitle.text = itemView.getString(
                CoreR.string.flight_info_all_passengers_baggage_subtitle, count
            )
        }

        /**
         * Formats dimensions by array size: one value is treated as a sum, e.g. [158]; three
         * values are joined as sides, e.g. [55, 40, 20] becomes "55x40x20"; any other size returns
         * null.
         */
        fun getBagsDimensions(dimensions: IntArray): String? {
            return when (dimensions.size) {
                1 -> itemView.resources.getString(
                    CoreR.string.baggage_dimensions_sum,
                    dimensions.first()
                )
                3 -> itemView.resources.getString(
                    CoreR.string.baggage_dimensions_side,
                    dimensions.joinTo(StringBuilder(), "x")
                )

                else -> null
            }
        }
    }
}
