/*
 * Draws the passenger counters and the trip-class selector and turns their clicks into new values
 * for the presenter. Each counter button takes the presenter's current Passengers and applies one
 * step only when the limits allow it. It then hands the copy to updatePassengers, which stores it,
 * posts it and calls back updatePassengersViewModel to redraw all three rows. Class clicks write
 * the presenter's tripClass and post their own event. The presenter's two fields also travel
 * through saved view state, so they survive the view being rebuilt.
 */
package ru.cyvatix.screen.searchform.passtripclass.view

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout
import ru.cyvatix.screen.searchform.passtripclass.model.PassengerModel
import ru.cyvatix.screen.searchform.passtripclass.presenter.PassTripClassPresenter
import ru.bruimafia.officialtickets.R
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.search.TripClassSelectedEvent

class PassTripClassView(context: Context?,
                        private val passTripClassPresenter: PassTripClassPresenter) : MvpFrameLayout<PassTripClassMvpView, PassTripClassPresenter>(context), PassTripClassMvpView {

    /**
     * The given presenter is set before inflation and listener setup, so createPresenter hands
     * back the same instance.
     */
    init {
        presenter = passTripClassPresenter
        LayoutInflater.from(getContext()).inflate(R.layout.pass_trip_class_view, this, true)
        setUpListeners()
    }

    private fun setUpListeners() {
        findViewById<PassengerCountChangeView>(R.id.countAdults)
            .setPassCountChangeListener(object : PassengerCountChangeView.PassCountChangeListener {
                override fun onDecrementClicked() {
                    // A changed copy of the presenter's Passengers is passed back, so the presenter
                    // keeps it, counts and buttons refresh and the change event is posted.
                    var passengers = presenter.passengers
                    // Adults never drop below one, which matches the presenter disabling this
                    // button at one.
                    if (passengers.adults > 1) {
                        passengers = passengers.copy(adults = passengers.adults - 1)
                        // There may not be more infants than adults
                        if (passengers.infants > passengers.adults) {
                            passengers = passengers.copy(infants = passengers.adults)
                        }
                        presenter.updatePassengers(passengers)
                    }
                }

                override fun onIncrementClicked() {
                    var passengers = presenter.passengers
                    // 9 is the total cap, and the presenter disables every increment button at the
                    // same limit.
                    if (passengers.passengersCount < 9) {
                        passengers = passengers.copy(adults = passengers.adults + 1)
                        presenter.updatePassengers(passengers)
                    }
                }
            })
        findViewById<PassengerCountChangeView>(R.id.countChild)
            .setPassCountChangeListener(object : PassengerCountChangeView.PassCountChangeListener {
                override fun onDecrementClicked() {
                    var passengers = presenter.passengers
                    // The guard repeats the presenter's rule, so a click at zero changes nothing.
                    if (passengers.children > 0) {
                        passengers = passengers.copy(children = passengers.children - 1)
                        presenter.updatePassengers(passengers)
                    }
                }

                override fun onIncrementClicked() {
                    var passengers = presenter.passengers
                    if (passengers.passengersCount < 9) {
                        passengers = passengers.copy(children = passengers.children + 1)
                        presenter.updatePassengers(passengers)
                    }
                }
            })
        findViewById<PassengerCountChangeView>(R.id.countInfants)
            .setPassCountChangeListener(object : PassengerCountChangeView.PassCountChangeListener {
                override fun onDecrementClicked() {
                    var passengers = presenter.passengers
                    // Infant decrements need no adult check, because fewer infants never breaks
                    // the rule of at most one infant per adult.
                    if (passengers.infants > 0) {
                        passengers = passengers.copy(infants = passengers.infants - 1)
                        presenter.updatePassengers(passengers)
                    }
                }

                override fun onIncrementClicked() {
                    var passengers = presenter.passengers
                    if (passengers.passengersCount < 9) {
                        // Unlike the other rows, a blocked infant step shows a toast. With 2
                        // adults and 2 infants the toast shows; with 2 adults and 1 infant one
                        // infant is added.
                        if (passengers.infants >= passengers.adults) {
                            showToastInfantsNumberExceeded()
                        } else {
                            passengers = passengers.copy(infants = passengers.infants + 1)
                            presenter.updatePassengers(passengers)
                        }
                    }
                }
            })
        // The cast fails if the layout puts a view here that does not implement BaseTripClassView.
        val tripClassContainer = findViewById<View>(R.id.tripClassContainer) as BaseTripClassView
        tripClassContainer.setOnTripClassChangedListener(object : BaseTripClassView.TripClassListener {
            override fun onTripClassSelected(tripClass: String) {
                // The presenter keeps the class and the search form is told; the counters are not
                // redrawn.
                presenter.tripClass = tripClass
                BusProvider.BUS.post(TripClassSelectedEvent(tripClass))
            }
        })
        val btnCloseDialog = findViewById<AppCompatButton>(R.id.btnClosePassengers)
        // The close button only navigates back, because each click has already passed the chosen
        // values to the presenter and the bus.
        btnCloseDialog.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.appRouter.back()
            }
        })
    }

    override fun createPresenter(): PassTripClassPresenter {
        return passTripClassPresenter
    }

    override fun onDetachedFromWindow() {
        presenter.detachView(false)
        super.onDetachedFromWindow()
    }

    /**
     * Saved values go straight into the presenter's fields, which attachView then reads. Any other
     * state type is passed through unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is PassTripClassSavedState) {
            super.onRestoreInstanceState(state.superState)
            presenter.apply {
                passengers = state.passengers
                tripClass = state.tripClass
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Both presenter fields must already be set here, or the lateinit reads throw.
        val ss = PassTripClassSavedState(super.onSaveInstanceState())
        ss.passengers = presenter.passengers
        ss.tripClass = presenter.tripClass
        return ss
    }

    override fun showToastInfantsNumberExceeded() {
        // The toast uses the application context, and nothing shows when the view has no context.
        context?.applicationContext?.run {
            Toast.makeText(
                this,
                getString(ru.cyvatix.core.R.string.search_toast_infants_regulations),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The presenter calls this after every passengers change and on attach, with one model per
     * row.
     */
    override fun updatePassengersViewModel(adult: PassengerModel,
                                           children: PassengerModel,
                                           infants: PassengerModel) {
        findViewById<PassengerCountChangeView>(R.id.countAdults).updateView(adult)
        findViewById<PassengerCountChangeView>(R.id.countChild).updateView(children)
        findViewById<PassengerCountChangeView>(R.id.countInfants).updateView(infants)
    }

    /**
     * With TripClassView, a class string it does not recognise leaves its buttons as they were.
     */
    override fun updateTripClass(tripClass: String) {
        val tripClassContainer = findViewById<View>(R.id.tripClassContainer) as BaseTripClassView
        tripClassContainer.setTripClass(tripClass)
    }
}
