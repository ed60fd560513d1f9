/*
 * Shows a hotel search form and reports user actions on it to a presenter. bindTo fills the
 * destination, dates, guests and button label from SearchParams, and observeViewActions merges the
 * form's clicks with actions fed in through handleExternalAction into one ViewAction stream. The
 * presenter comes from a Dagger component that is created lazily from dependencies and carried
 * across recreation through takeSnapshot and restoreStateFromSnapshot. showLocationLoading swaps
 * the location button and a progress indicator with animations, and showError undoes that swap.
 */
package com.calbelor.ui.screen.searchform.nested

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.nonConfigurationInstance
import cyvatix.common.ui.util.statusbar.StatusBarDecoration
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction
import com.calbelor.ui.utils.kotlin.singleClicks
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_search_form.*
import okio.printMediumDateWithoutYear
import ru.cyvatix.core.R
import timber.log.Timber

class SearchFormFragment : BaseMvpFragment(), SearchFormMvpView, StatusBarDecoration {

    /**
     * Read only inside the component factory lambda, so it must be assigned before the component
     * is first created, or lateinit access throws.
     */
    lateinit var dependencies: SearchFormFeatureDependencies
    /**
     * restoreStateFromSnapshot writes a saved component here through forcedValue, so the presenter
     * comes from that component instead of a newly built one.
     */
    private val componentDelegate = nonConfigurationInstance {
        DaggerSearchFormFeatureComponent.factory().create(dependencies)
    }
    /**
     * An action accepted while nothing observes the view actions is kept as pending and delivered
     * once to the next subscriber, so it is not lost. A later subscriber does not receive it again.
     */
    private val externalActionRelay = PublishRelay.create<ViewAction>()
    /**
     * Holds one action only: a second action arriving before anyone subscribes overwrites the
     * first.
     */
    private var pendingExternalAction: ViewAction? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.hl_fragment_search_form

    override fun createPresenter(): MvpPresenter<*> {
        return componentDelegate.value.presenter()
    }

    /**
     * Wraps the current component so restoreStateFromSnapshot can hand it back to
     * componentDelegate.
     */
    override fun takeSnapshot(): Any = Snapshot(componentDelegate.value)

    override fun restoreStateFromSnapshot(state: Any) {
        // Throws ClassCastException if the restored state is not a Snapshot.
        val snapshot = state as Snapshot
        componentDelegate.forcedValue = snapshot.component
    }

    override fun isLightStatusBar(): Boolean = false

    /**
     * Each destination kind sets its own icon and text; City and MapPoint also check the
     * destination type and throw for unexpected ones.
     */
    override fun bindTo(params: SearchParams) {
        when (val destinationData = params.destinationData) {
            is DestinationData.City -> {
                destinationIcon.setImageResource(R.drawable.hl_ic_sf_location)
                // Only CITY-type cities are expected here. Any other type throws.
                destinationText.text = when (destinationData.type) {
                    DestinationType.CITY -> destinationData.city.name
                    else -> throw IllegalArgumentException("invalid map destination type ${destinationData.type}")
                }
            }
            is DestinationData.Hotel -> {
                destinationIcon.setImageResource(R.drawable.hl_ic_sf_hotel)
                destinationText.text = destinationData.hotel.name
            }
            is DestinationData.MapPoint -> {
                destinationIcon.setImageResource(R.drawable.hl_ic_sf_location)
                destinationText.text = when (destinationData.type) {
                    DestinationType.MAP_POINT -> getString(R.string.hl_destination_by_location)
                    DestinationType.USER_LOCATION -> getString(R.string.hl_search_type_name_location)
                    else -> throw IllegalArgumentException("invalid map destination type ${destinationData.type}")
                }
            }
            is DestinationData.Poi -> {
                destinationIcon.setImageResource(R.drawable.hl_ic_sf_location)
                // A null location name leaves the text empty.
                destinationText.text = destinationData.locationName ?: ""
            }
        }
        params.calendarData.also {
            checkInText.text = it.checkIn.printMediumDateWithoutYear(requireContext())
            checkOutText.text = it.checkOut.printMediumDateWithoutYear(requireContext())
        }
        params.guestsData.also {
            // getQuantityString picks the plural form and also formats the count, e.g. 2 adults
            // and one kid give the adults and kids strings joined by ", ", while no kids give the
            // adults string alone.
            val adults = resources.getQuantityString(
                R.plurals.hl_adult_count,
                it.adults,
                it.adults,
            )
            val kids = resources.getQuantityString(
                R.plurals.hl_kids_count,
                it.kids.size,
                it.kids.size,
            )
            guestsText.text = if (it.kids.isNotEmpty()) "$adults, $kids" else adults
        }
        // Picks the label from the destination type: POI shows the search-prices text, every other
        // type the search-hotels text.
        searchButton.setText(
            when (params.destinationData.type) {
                DestinationType.POI -> R.string.hl_search_prices
                else -> R.string.hl_search_hotels
            }
        )
    }

    override fun observeViewActions(): Observable<ViewAction> {
        // Emits actions in the order they happen across all sources; no source is given priority.
        return Observable.merge(
            listOf(
                searchFormDestination.singleClicks().map { ViewAction.DestinationClicked },
                checkInContainer.singleClicks().map { ViewAction.CheckInClicked },
                checkOutContainer.singleClicks().map { ViewAction.CheckOutClicked },
                searchFormGuests.singleClicks().map { ViewAction.GuestsCountClicked },
                searchButton.singleClicks().map { ViewAction.SearchButtonClicked },
                locationButton.singleClicks().map { ViewAction.MapPointPickerRequested },
                externalActionRelay.startWith(
                    Observable.defer<ViewAction> {
                        // defer runs on each subscription, so the pending action is read when the
                        // presenter subscribes, not when this method is called. Because of
                        // startWith it comes before any action later pushed through the relay.
                        val pending = pendingExternalAction
                        pendingExternalAction = null
                        if (pending != null) Observable.just(pending) else Observable.empty()
                    }
                ),
            )
        )
    }

    /**
     * REQUEST_MY_LOCATION maps to TonightHotelsRequested; the other two reuse the actions of the
     * matching buttons.
     */
    fun handleExternalAction(action: ExternalAction) {
        val viewAction =
            when (action) {
                ExternalAction.REQUEST_MY_LOCATION -> ViewAction.TonightHotelsRequested
                ExternalAction.REQUEST_DESTINATION_PICKER -> ViewAction.DestinationClicked
                ExternalAction.REQUEST_MAP -> ViewAction.MapPointPickerRequested
            }
        // PublishRelay drops values when nothing observes it, so without observers the action is
        // stored for the deferred replay instead.
        if (externalActionRelay.hasObservers()) {
            externalActionRelay.accept(viewAction)
        } else {
            pendingExternalAction = viewAction
        }
    }

    override fun showLocationLoading(show: Boolean) {
        Timber.d("location loading show: $show")
        // Cancelling first keeps a running show or hide animation from finishing over the new
        // state when calls follow each other quickly.
        locationProgress.animate().cancel()
        locationButton.animate().cancel()
        if (show) {
            // INVISIBLE, not GONE, keeps the button's layout space while the progress indicator
            // shows.
            locationButton.animate()
                .alpha(0f)
                .setDuration(100)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        locationButton.visibility = View.INVISIBLE
                    }
                })
            locationProgress.visibility = View.VISIBLE
            locationProgress.alpha = 1.0f
            locationProgress.reset()
        } else {
            // The progress indicator fades and shrinks over 300 ms before it is removed.
            locationProgress.animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        locationProgress.visibility = View.GONE
                        // reset scale for next time
                        locationProgress.scaleX = 1f
                        locationProgress.scaleY = 1f
                    }
                })
            locationButton.visibility = View.VISIBLE
            // The button grows from zero scale back to full size while fading in.
            locationButton.scaleX = 0f
            locationButton.scaleY = 0f
            locationButton.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .setListener(null)
        }
    }

    override fun showError(e: Throwable) {
        Timber.w(e, "Failed to request location")
        // The application context lets the toast outlive this fragment.
        val context = requireContext().applicationContext
        Toast.makeText(context, getString(R.string.hl_error_find_location), Toast.LENGTH_SHORT).show()
        // Puts the button back in place of the spinner after a failed location request.
        showLocationLoading(false)
    }

    override fun showLocationPermissionDialog(buildInfo: BuildInfo) {
        // Only the positive dismissal opens the app's system settings.
        Dialogs.showLocationPermissionDialog(
            requireActivity(),
            buildInfo,
            onDismissDialogPositiveListener = OnDismissDialogListener(::startAppSettings),
        )
    }

    private fun startAppSettings() {
        // A package: URI holding this app's package name points the settings screen at this app's
        // details page.
        val intent = Intent()
            .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", requireContext().packageName, null))
        startActivity(intent)
    }

    private data class Snapshot(val component: SearchFormFeatureComponent)

    /**
     * Commands from outside the form; handleExternalAction turns each one into a ViewAction.
     */
    enum class ExternalAction {
        REQUEST_MY_LOCATION,
        REQUEST_DESTINATION_PICKER,
        REQUEST_MAP,
    }
}
