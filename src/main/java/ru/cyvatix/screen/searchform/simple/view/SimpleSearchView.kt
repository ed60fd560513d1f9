/*
 * Builds the compact search form and keeps it in step with its presenter. The layout is inflated
 * once, and clicks from the places, passengers, date and search-button child views are forwarded
 * outward. Most clicks go to the SimpleSearchViewListener handed in through
 * setSimpleSearchViewListener, while the passengers click goes to the passClickedListener lambda
 * given to the constructor. State flows back in through updateView and the animated
 * switchSimpleSearchDirections. The presenter is built by hand from the injected component, and
 * the form is saved through its interactor each time the view leaves the window.
 */
package ru.cyvatix.screen.searchform.simple.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import com.google.android.gms.internal.ads.zzael
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout
import ru.cyvatix.repositories.searching.models.simple.SimpleSearchFormViewModel
import ru.cyvatix.screen.searchform.rootsearchform.BaseSearchViewListener
import ru.cyvatix.screen.searchform.rootsearchform.di.DaggerSearchFormViewComponent
import ru.cyvatix.screen.searchform.rootsearchform.di.SearchFormViewComponent
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchButton
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchDateViewContainer
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormDirectionView
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchPassengersAndTripClassView
import ru.cyvatix.screen.searchform.simple.interactor.SimpleSearchFormInteractor
import ru.cyvatix.screen.searchform.simple.presenter.SimpleSearchFormPresenter
import ru.cyvatix.screen.searchform.simple.validator.SimpleSearchParamsValidator
import ru.cyvatix.utils.AndroidUtils
import cyvatix.common.ui.util.onSafeClick
import ru.bruimafia.officialtickets.R

/**
 * Built only in code with extra arguments, hence no XML constructor. centerSimpleSearch picks the
 * vertical placement of the inner container, and component supplies every presenter dependency.
 */
@SuppressLint("ViewConstructor")
class SimpleSearchView(
    context: Context,
    val component: SearchFormViewComponent,
    val centerSimpleSearch: Boolean,
    val passClickedListener: () -> Unit,
) : MvpFrameLayout<SimpleSearchMvpView, SimpleSearchFormPresenter>(context), SimpleSearchMvpView {

    /**
     * Receives the place, date, switch and search clicks. It is lateinit, so any of those clicks
     * before setSimpleSearchViewListener runs throws UninitializedPropertyAccessException.
     */
    lateinit var listener: SimpleSearchViewListener

    init {
        LayoutInflater.from(context).inflate(R.layout.simple_search_view, this, true)

        val mainContainer = findViewById<FrameLayout>(R.id.mainContainer)
        val mainContainerParams = mainContainer.layoutParams as FrameLayout.LayoutParams
        // ORs a vertical flag into whatever gravity the layout already declares. A centred form on
        // a tablet gets BOTTOM, a centred form elsewhere gets CENTER_VERTICAL. Otherwise
        // NO_GRAVITY, which is zero, leaves the inflated gravity unchanged.
        mainContainerParams.gravity = mainContainerParams.gravity or when {
            centerSimpleSearch && AndroidUtils.isTablet(context) -> Gravity.BOTTOM
            centerSimpleSearch -> Gravity.CENTER_VERTICAL
            else -> Gravity.NO_GRAVITY
        }

        // Must run after inflation, because every child it wires up is looked up by id in the
        // freshly inflated layout.
        setUpCallbacks()
    }

    private fun setUpCallbacks() {
        // The places view's three callbacks map one to one onto the same-named listener methods.
        findViewById<SimpleSearchPlacesView>(R.id.placesView).setSimpleSearchPlacesViewListener(object : SimpleSearchPlacesView.SimpleSearchPlacesViewListener {
            override fun onSwitchDirectionsClicked() {
                listener.onSwitchDirectionsClicked()
            }

            override fun onDepartureClicked() {
                listener.onDepartureClicked()
            }

            override fun onArrivalClicked() {
                listener.onArrivalClicked()
            }
        })

        findViewById<SearchPassengersAndTripClassView>(R.id.passengersView).onSafeClick {
            passClickedListener.invoke()
        }

        // The date container's departure tap is reported as onDirectDateClicked, and its return
        // and remove-return taps keep their names.
        findViewById<SearchDateViewContainer>(R.id.returnDatesLayout).listener = object : SearchDateViewContainer.ReturnSearchViewCallback {
            override fun onDepartureClicked() {
                listener.onDirectDateClicked()
            }

            override fun onReturnClicked() {
                listener.onReturnDateClicked()
            }

            override fun onRemoveReturnClicked() {
                listener.onRemoveReturnClicked()
            }
        }

        setUpSearchButton()
    }

    private fun setUpSearchButton() {
        // This id comes from the core module's R class, not from the app's R class that the other
        // lookups use.
        findViewById<SearchButton>(ru.cyvatix.core.R.id.searchButton).onSafeClick {
            listener.onSearchButtonClicked()
        }
    }

    /**
     * The component must be a DaggerSearchFormViewComponent, or the cast throws. The interactor
     * and its validator are created fresh for this presenter. All other collaborators come from
     * the component or its appComponent.
     */
    override fun createPresenter(): SimpleSearchFormPresenter {
        val component = component as DaggerSearchFormViewComponent

        return SimpleSearchFormPresenter(
            searchFormRouter = component.searchFormRouter(),
            simpleSearchInteractor = SimpleSearchFormInteractor(
                searchParamsStorage = component.appComponent.searchParamsStorage(),
                searchDashboard = component.appComponent.searchDashboard(),
                validator = SimpleSearchParamsValidator(
                    context = component.appComponent.application(),
                    searchFormValidatorState = component.appComponent.searchFormValidatorState()
                ),
                sharedPreferences = component.appComponent.sharedPreferences(),
            ),
            commonSearchViewInteractor = component.commonSearchViewInteractor(),
            appStatistics = component.appComponent.asAppStatistics(),
            minPricesInteractor = zzael(component.appComponent.minPricesRepository()),
            performanceTracker = component.appComponent.performanceTracker(),
            statsPrefsRepository = component.appComponent.statsPrefsRepository(),
            eventBus = component.appComponent.eventBus()
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Saves the current simple-search state whenever the view leaves the window, using the
        // interactor held by the presenter.
        presenter.simpleSearchInteractor.saveSimpleSearch()
    }

    override fun setSimpleSearchViewListener(listener: SimpleSearchViewListener) {
        this@SimpleSearchView.listener = listener
    }

    override fun showErrorToast(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun showNoInternetToast() {
        // Uses the application context when one is available, and shows nothing if the context is
        // null.
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(ru.cyvatix.core.R.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Swaps the two shown places with a fade. The departure and arrival views fade out together,
     * the new places are set while both are invisible, and then both fade back in. The whole
     * sequence takes 600 ms.
     */
    override fun switchSimpleSearchDirections(departurePlace: PlaceAutocompleteItem, arrivalPlace: PlaceAutocompleteItem) {
        val view = findViewById<SimpleSearchPlacesView>(R.id.placesView)

        // Each half lasts 300 ms with accelerating easing, so the fade-out lingers near full
        // opacity and the fade-in starts slowly from zero.
        val fadeOutAnim = ValueAnimator.ofFloat(1f, 0f)
        fadeOutAnim.duration = 300
        fadeOutAnim.interpolator = AccelerateInterpolator()

        val fadeInAnim = ValueAnimator.ofFloat(0f, 1f)
        fadeInAnim.duration = 300
        fadeInAnim.interpolator = AccelerateInterpolator()

        fadeOutAnim.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            view.findViewById<SearchFormDirectionView>(R.id.flDeparture).alpha = alpha
            view.findViewById<SearchFormDirectionView>(R.id.flArrival).alpha = alpha
        }

        // Places are swapped while the direction views are fully faded out
        fadeOutAnim.addListener(object : AnimatorListenerAdapter() {
            // Runs at alpha 0, so the user never sees the old place text change into the new one.
            override fun onAnimationEnd(animation: Animator) {
                view.findViewById<SearchFormDirectionView>(R.id.flDeparture).updateView(departurePlace)
                view.findViewById<SearchFormDirectionView>(R.id.flArrival).updateView(arrivalPlace)
            }
        })

        fadeInAnim.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            view.findViewById<SearchFormDirectionView>(R.id.flDeparture).alpha = alpha
            view.findViewById<SearchFormDirectionView>(R.id.flArrival).alpha = alpha
        }

        // Chains the fade-in after the fade-out, so it starts only once the swap in onAnimationEnd
        // has run.
        AnimatorSet().apply {
            play(fadeOutAnim)
            play(fadeInAnim).after(fadeOutAnim)
        }.start()
    }

    /**
     * Redraws the whole form from the view model: passengers and class first, then both dates,
     * then both places. Each step also sets the accessibility description.
     */
    override fun updateView(viewModel: SimpleSearchFormViewModel) {
        findViewById<SearchPassengersAndTripClassView>(R.id.passengersView).updateView(
            passengers = viewModel.passengers,
            tripClass = viewModel.tripClass
        )

        val returnDatesLayout = findViewById<SearchDateViewContainer>(R.id.returnDatesLayout)
        val departDate = viewModel.departDate
        val returnDate = viewModel.returnDate
        val returnEnabled = viewModel.returnEnabled

        val departureDateView = returnDatesLayout.findViewById<SimpleSearchDateView>(R.id.departureDateView)
        // The visible text comes from the date view's own formatDate. The spoken description
        // instead converts the raw yyyy-MM-dd string into day, month name and weekday.
        departureDateView.findViewById<TextView>(R.id.tvDate).text = departureDateView.formatDate(departDate)
        departureDateView.contentDescription = returnDatesLayout.resources.getString(
            ru.cyvatix.core.R.string.tb_departure_date,
            DateUtils.convertDateFromTo(departDate, "yyyy-MM-dd", "dd MMMM, EEEE")
        )

        val returnDateView = returnDatesLayout.findViewById<SimpleSearchDateView>(R.id.returnDateView)
        // With return disabled, the remove button is hidden and a fixed disabled text replaces the
        // date, so returnDate is not read.
        if (returnEnabled) {
            returnDateView.findViewById<ImageButton>(R.id.btnRemoveReturn).visibility = View.VISIBLE
            returnDateView.findViewById<TextView>(R.id.tvDate).text = returnDateView.formatDate(returnDate)
        } else {
            returnDateView.findViewById<ImageButton>(R.id.btnRemoveReturn).visibility = View.GONE
            returnDateView.findViewById<TextView>(R.id.tvDate).text =
                returnDateView.resources.getString(ru.cyvatix.core.R.string.return_disabled_text)
        }
        // The description follows the same switch: the formatted return date when enabled, and the
        // "not selected" string when disabled.
        val returnDateDescription = if (returnEnabled) {
            DateUtils.convertDateFromTo(returnDate, "yyyy-MM-dd", "dd MMMM, EEEE")
        } else {
            returnDatesLayout.resources.getString(ru.cyvatix.core.R.string.tb_not_selected)
        }
        returnDateView.contentDescription = returnDatesLayout.resources.getString(
            ru.cyvatix.core.R.string.tb_return_date,
            returnDateDescription
        )

        val placesView = findViewById<SimpleSearchPlacesView>(R.id.placesView)
        val departurePlace = viewModel.departurePlace
        val arrivalPlace = viewModel.arrivalPlace
        val placesResources = placesView.resources
        // The places are set without animation here, unlike switchSimpleSearchDirections. The
        // content descriptions use only the city name of each place.
        placesView.findViewById<SearchFormDirectionView>(R.id.flDeparture).updateView(departurePlace)
        placesView.findViewById<SearchFormDirectionView>(R.id.flDeparture).contentDescription =
            placesResources.getString(ru.cyvatix.core.R.string.tb_departure_city, departurePlace.cityName)
        placesView.findViewById<SearchFormDirectionView>(R.id.flArrival).updateView(arrivalPlace)
        placesView.findViewById<SearchFormDirectionView>(R.id.flArrival).contentDescription =
            placesResources.getString(ru.cyvatix.core.R.string.tb_arrival_city, arrivalPlace.cityName)
    }

    /**
     * Callbacks this view raises in addition to those in BaseSearchViewListener. The search button
     * calls onSearchButtonClicked, and the passengers click uses the constructor lambda instead of
     * this interface.
     */
    interface SimpleSearchViewListener : BaseSearchViewListener {
        fun onDepartureClicked()

        fun onArrivalClicked()

        fun onDirectDateClicked()

        fun onReturnDateClicked()

        fun onRemoveReturnClicked()

        fun onSwitchDirectionsClicked()
    }
}
