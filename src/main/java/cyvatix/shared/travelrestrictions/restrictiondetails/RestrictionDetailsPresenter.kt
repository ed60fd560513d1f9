/*
 * Loads travel restrictions for the destination in params when a view attaches, builds a title
 * from place lookups, and turns the result into a list of grouped items. The restriction fetch and
 * the title lookup run as one Rx chain. Its result is wrapped in a RestrictionsDetailsViewState
 * and pushed into stateRelay. A separate subscription renders every state the relay holds. All
 * three subscriptions made in attachView are passed to untilDetach, so their lifetime is bounded
 * by the view attachment.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.explore.restrictions.domain.model.RestrictionType
import cyvatix.flights.booking.assisted.payment.item.OrderTotalPriceItem
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetCountryRestrictionUseCase
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetDirectionRestrictionUseCase
import cyvatix.shared.travelrestrictions.restrictiondetails.item.RestrictionDetailItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.xwray.groupie.Item
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import ru.bruimafia.officialtickets.R
import timber.log.Timber

class RestrictionDetailsPresenter(
    private val getDirectionRestriction: GetDirectionRestrictionUseCase,
    private val getCountryRestriction: GetCountryRestrictionUseCase,
    private val placesRepository: PlacesRepository,
    private val params: RestrictionDetailsParams,
) : BasePresenter<RestrictionDetailsView>() {

    /**
     * BehaviorRelay keeps the latest state and replays it to each new subscriber. A presenter
     * attached again first renders the previous state, then the freshly fetched one. A relay never
     * emits errors, so the render subscription needs no error handler.
     */
    private val stateRelay: BehaviorRelay<RestrictionsDetailsViewState> = BehaviorRelay.create()

    override fun attachView(view: RestrictionDetailsView) {
        super.attachView(view)

        // View actions are only subscribed so that stream errors get logged; each emitted action
        // is ignored.
        untilDetach(
            view
                .observeActions()
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { },
                )
        )

        // Because of defer, the use case runs only when the chain is subscribed, so every attach
        // starts a new fetch. When isOpenCountry is null, the filter turns the result into an
        // empty Maybe: nothing reaches onSuccess and no state is emitted.
        val restrictionsFetchingAware = Single
            .defer {
                // The destination type picks which use case runs; both use cases receive the whole
                // params.
                when (params.destination) {
                    is RestrictionDetailsParams.Destination.Direction -> {
                        getDirectionRestriction(params)
                    }
                    is RestrictionDetailsParams.Destination.Country -> {
                        getCountryRestriction(params)
                    }
                }
            }
            .filter { it.isOpenCountry != null }
            .flatMapSingle { restrictions ->
                (when (val destination = params.destination) {
                    is RestrictionDetailsParams.Destination.Country -> placesRepository
                        .getCountryForIata(destination.code.code)
                        .map { it.countryName ?: "" }
                    is RestrictionDetailsParams.Destination.Direction -> {
                        // For a direction, the country and the city name are looked up in parallel
                        // by the city code and joined as "country, city". A missing country name
                        // becomes an empty string, giving ", city".
                        Singles
                            .zip(
                                placesRepository
                                    .getCountryForCityIata(destination.city.code)
                                    .map { it.countryName ?: "" },
                                placesRepository.getCityNameForIata(destination.city.code)
                            )
                            .map { (countryName, cityName) -> "$countryName, $cityName" }
                    }
                }).map { title -> title to restrictions }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { (title, restrictions) ->
                    val restrictionsIsOpen = restrictions.isOpenCountry == true
                    val restrictionsItems = restrictions.categories.flatMap { category ->
                        val items = mutableListOf<Item<*>>().apply {
                            // Each category contributes its title item followed by its sorted
                            // restriction items; categories keep their original order in the
                            // flattened list.
                            add(OrderTotalPriceItem(category.title))
                            // These models carry a placeholder displayDivider of true; the real
                            // value is set after sorting below.
                            val restrictionModels = category.restrictions
                                .map { restriction ->
                                    RestrictionsModel(
                                        iconRes = when (restriction.type) {
                                            // The when over RestrictionType is exhaustive, so
                                            // adding a new type requires a matching icon branch
                                            // here.
                                            RestrictionType.CERTIFICATE -> R.drawable.ic_restrictions_certificate
                                            RestrictionType.ENTRY -> R.drawable.ic_restrictions_entry
                                            RestrictionType.FOOD_SERVICE -> R.drawable.ic_restrictions_foodservice
                                            RestrictionType.INSURANCE -> R.drawable.ic_restrictions_insurance
                                            RestrictionType.INTERNAL -> R.drawable.ic_restrictions_internal
                                            RestrictionType.MASKS -> R.drawable.ic_restrictions_masks
                                            RestrictionType.QUARANTINE -> R.drawable.ic_restrictions_qurantine
                                            RestrictionType.VISA -> R.drawable.ic_restrictions_visa
                                            RestrictionType.UNKNOWN -> R.drawable.ic_restrictions_default
                                        },
                                        type = restriction.type,
                                        title = restriction.title,
                                        brief = restriction.brief,
                                        isEnabled = restriction.isEnabled,
                                        description = restriction.description,
                                        displayDivider = true,
                                    )
                                }
                            // Sort keys are (isEnabled == false, isEnabled != null), and false
                            // sorts first. For example, isEnabled values [true, false, null] give
                            // keys (false,true), (true,true), (false,false), so the order becomes
                            // null, true, false. sortedWith is stable, so ties keep their input
                            // order. The sorted list has the same size as restrictionModels, so
                            // only the last item has no divider. Clicking an item refreshes it
                            // with the "RESTRICTION_DETAILS" payload.
                            addAll(
                                restrictionModels
                                    // Restrictions known to be disabled go last; among the rest, unknown ones come first
                                    .sortedWith(
                                        compareBy<RestrictionsModel> { it.isEnabled == false }
                                            .thenBy { it.isEnabled != null }
                                    )
                                    .mapIndexed { position, content ->
                                        RestrictionDetailItem(
                                            RestrictionsModel(
                                                iconRes = content.iconRes,
                                                type = content.type,
                                                title = content.title,
                                                brief = content.brief,
                                                isEnabled = content.isEnabled,
                                                description = content.description,
                                                displayDivider = position != restrictionModels.lastIndex,
                                            ),
                                            { item -> item.notifyChanged("RESTRICTION_DETAILS") }
                                        )
                                    }
                            )
                        }
                        // The category's list is returned to flatMap, which concatenates all
                        // categories into one item list for the state.
                        items
                    }
                    stateRelay.accept(
                        RestrictionsDetailsViewState(
                            title = title,
                            summary = restrictions.summary,
                            isOpen = restrictionsIsOpen,
                            items = restrictionsItems
                        )
                    )
                }
            )
        // Disposing on detach cancels any lookups still running, so no state is accepted into the
        // relay after the view leaves.
        untilDetach(restrictionsFetchingAware)

        // The view's render is called on the main thread for each state. This includes a state
        // replayed from an earlier attach.
        untilDetach(
            stateRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { view.render(it) },
                )
        )
    }
}
