/*
 * Displays a list of CountryItem rows for one country, driven by an MVP presenter. onCreate reads
 * the country code, name and request code from the arguments and builds the presenter, its
 * interactors and its router from the app component. onViewCreated starts one request that zips
 * the country's latest prices, replaced by a default on error, with its top cities. The request
 * runs on the io scheduler, and the combined result reaches a presenter subscriber on the main
 * thread. The view methods swap a spinner for the list or the empty view with a cross-fade, and
 * the running fade is kept so onDestroyView can cancel it.
 */
package ru.cyvatix.screen.airportselector.countryselector.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.places.service.repository.GetTopCitiesForCountryCallable
import cyvatix.common.places.service.repository.GetTopCitiesForCountryMapper
import cyvatix.profile.findticket.ui.FindTicketFunctionAdapter
import cyvatix.profile.old.screen.airlines.presenter.AirlinesPresenterErrorConsumer

import com.google.android.gms.ads.internal.AutocompleteItemsRepository
import com.onesignal.CountrySelectorTextComposer

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.api.minprices.CountrySelectorRepository
import ru.cyvatix.core.R
import ru.cyvatix.repositories.autocomplete.AutocompleteSearchRepository
import ru.cyvatix.repositories.history.HistorySearchRepository
import ru.cyvatix.screen.airportselector.autocompleteairport.interactor.SelectAirportInteractor
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.ZoneDecorator
import ru.cyvatix.screen.airportselector.countryselector.CountryErrorReturn
import ru.cyvatix.screen.airportselector.countryselector.CountryPricesMapper
import ru.cyvatix.screen.airportselector.countryselector.CountrySelectorInteractor
import ru.cyvatix.screen.airportselector.countryselector.CountrySelectorPresenter
import ru.cyvatix.screen.airportselector.countryselector.CountrySelectorPresenterSubscriber
import ru.cyvatix.screen.airportselector.countryselector.CountrySelectorRouter
import ru.cyvatix.screen.airportselector.countryselector.CountryTopCitiesMapper
import ru.cyvatix.screen.airportselector.countryselector.CountryZipCombiner
import ru.cyvatix.screen.airportselector.countryselector.model.CountryItem
import ru.cyvatix.screen.airportselector.countryselector.view.adapter.CountrySelectorAdapter
import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.ui.views.EmptyView
import ru.cyvatix.utils.AndroidUtils

class CountrySelectorFragment : BaseMvpFragment<CountrySelectorMvpView, CountrySelectorPresenter>(), CountrySelectorMvpView {

    /**
     * The three argument values below stay null when the fragment has no arguments bundle or a key
     * is absent.
     */
    private var countryCode: String? = null
    private var countryName: String? = null
    private var requestCode: String? = null
    /**
     * Only set by animateViewAppearance, so onDestroyView can stop a fade that is still running.
     */
    private var viewAppearanceAnimation: ValueAnimator? = null
    /**
     * Created once per fragment instance and reattached to each new RecyclerView, so with a
     * retained instance it still holds items from an earlier view.
     */
    private var adapter = CountrySelectorAdapter()

    // The presenter is already built in onCreate
    override fun createPresenter(): CountrySelectorPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance, with its presenter and adapter, survives configuration changes,
        // so the presenter graph below is built once per retained instance rather than on each
        // rotation.
        retainInstance = true
        arguments?.let {
            countryCode = it.getString("extra_country_code")
            countryName = it.getString("extra_country_name")
            requestCode = it.getString("extra_request_code")
        }
        val component = appComponent()
        presenter = CountrySelectorPresenter(
                CountrySelectorInteractor(
                        CountrySelectorRepository(component.legacyMinPricesService()),
                        component.placesRepository(),
                        CountrySelectorTextComposer(component.application(), component.blockingPlacesRepository()),
                        component.searchParamsStorage()
                ),
                CountrySelectorRouter(FragmentBaseActivityProvider(this), component.appRouter()),
                SelectAirportInteractor(
                        AutocompleteSearchRepository(
                                component.placesService(),
                                component.placesRepository(),
                                component.appPreferences(),
                                component.getUnitSystemFormatter()),
                        component.deviceDataProvider(),
                        HistorySearchRepository(component.placesRepository(), component.sharedPreferences()),
                        AutocompleteItemsRepository(component.application()),
                        component.locationSearchRepository(),
                        component.searchParamsStorage(),
                        component.asAppStatistics()
                ),
                component.statsPrefsRepository(),
                component.eventBus()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(ru.bruimafia.officialtickets.R.layout.select_country_fragment, container, false)
    }

    override fun onDestroyView() {
        // The cancel comes before super, while the view still exists: a cancelled ValueAnimator
        // still fires onAnimationEnd, and that listener calls requireView, which throws once the
        // view is gone.
        viewAppearanceAnimation?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = this.presenter
        presenter.countryCode = countryCode
        // The loading state is shown before the request is subscribed, so the list stays hidden
        // until showResults or showNoResults fades something in.
        presenter.view.showProgressBar()
        presenter.requestCode = requestCode
        val interactor = presenter.countrySelectorInteractor
        // Latest prices for the country; errors fall back to a default result
        val pricesSingle = interactor.countrySelectorRepository
                .getCountryLatestPricesResponse(countryCode, interactor.searchParamsStorage.getSimpleSearchParams(".search"))
                .map { it.prices }
                .map(CountryPricesMapper(interactor))
                .doOnError(AirlinesPresenterErrorConsumer)
                .onErrorReturn(CountryErrorReturn.INSTANCE)
        // Unlike the prices source, this source has no onErrorReturn, so an error here fails the
        // whole zip and goes to the error consumer instead of the subscriber.
        val placesRepository = interactor.placesRepository
        // fromCallable defers the city lookup until subscription, so it runs on the io scheduler
        // chosen below rather than on the main thread.
        val topCitiesSingle = Single.fromCallable(GetTopCitiesForCountryCallable(placesRepository, countryCode.orEmpty()))
                .flatMap(FindTicketFunctionAdapter(GetTopCitiesForCountryMapper(placesRepository), 1))
                .map(CountryTopCitiesMapper(interactor))
        // zip emits only after both sources succeed, passing the prices result and the top cities
        // result to CountryZipCombiner. observeOn moves delivery to the main thread so the
        // subscriber can touch views. Because this runs in onViewCreated, every recreation of the
        // view starts a new request.
        presenter.manageSubscription(
                Single.zip(pricesSingle, topCitiesSingle, CountryZipCombiner(interactor))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CountrySelectorPresenterSubscriber(presenter), AirlinesPresenterErrorConsumer)
        )
        // Phones put the country name in the title; otherwise, on a tablet, the header text and
        // back button are set only if the layout contains both views, and neither case applies to
        // other devices.
        if (isPhone) setTitle(countryName)
        else if (AndroidUtils.isTablet(activity) &&
                requireView().findViewById<View>(ru.bruimafia.officialtickets.R.id.tv_text) != null &&
                requireView().findViewById<View>(ru.bruimafia.officialtickets.R.id.btn_back) != null) {
            val tv = requireView().findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tv_text)
            tv.text = getString(R.string.country_cities_title_start, countryName)
            requireView().findViewById<View>(ru.bruimafia.officialtickets.R.id.btn_back)
                    .setOnClickListener { this.presenter.countrySelectorRouter.goBack() }
        }
        requireView().findViewById<EmptyView>(R.id.emptyView).setType(5)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The divider is added only while the fragment is attached to an activity, since
        // ZoneDecorator needs it as a context. The thin_divider dimension is converted to whole
        // pixels before being passed on.
        activity?.let {
            val padding = recyclerView.context
                    .resources
                    .getDimensionPixelSize(R.dimen.thin_divider)

            recyclerView.addItemDecoration(ZoneDecorator(it, R.color.select_airport_item_divider, 0f, padding))
        }
        recyclerView.adapter = adapter
    }

    /**
     * Hiding the list with GONE rather than INVISIBLE also frees its space, and showResults makes
     * it visible again at the start of its fade.
     */
    override fun showProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.recyclerView).visibility = View.GONE
    }

    /**
     * The fade starts before the items are set. notifyDataSetChanged rebinds every row because the
     * whole list is replaced rather than edited.
     */
    override fun showResults(countryItems: List<CountryItem>) {
        animateViewAppearance(requireView().findViewById(R.id.recyclerView))
        adapter.items = countryItems
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the empty view fades in here; the list keeps the GONE state it was given in
     * showProgressBar.
     */
    override fun showNoResults() {
        animateViewAppearance(requireView().findViewById(R.id.emptyView))
    }

    /**
     * Drives two opposite fades from one 0 to 1 value. For example, at an animated value of 0.25
     * the spinner alpha is 0.75 and the target alpha is 0.25. At the end the spinner is removed
     * with GONE.
     */
    private fun animateViewAppearance(viewToAppear: View) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator) {
                    // Alpha is zeroed before the view becomes visible so it does not flash at full
                    // opacity for one frame.
                    viewToAppear.alpha = 0f
                    viewToAppear.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The spinner is hidden only when the fade finishes, which with Android
                    // animators includes a cancel, so the spinner does not stay on screen at alpha
                    // 0 taking layout space.
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
            })

            addUpdateListener { valueAnimator ->
                requireView().findViewById<ProgressBar>(R.id.progressBar).alpha = 1 - valueAnimator.animatedValue as Float
                viewToAppear.alpha = valueAnimator.animatedValue as Float
            }

            start()
            // Stored after start so onDestroyView can reach this animator and cancel it.
            viewAppearanceAnimation = this
        }
    }
}
