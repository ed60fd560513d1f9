/*
 * Presenter for a direction offers screen that forwards one-off view commands and rendered view
 * states to the view through two relays, both observed on the Android main thread. On attach it
 * wires those relays to the view, sends the header, starts the filter-driven loading pipeline and
 * routes user actions. The pipeline listens to the repository's filter params, loads and
 * structures offers, and turns each result into a progress, success, empty or error state. Action
 * handlers either open dialogs and a bottom sheet, hand a chosen offer to the external navigator,
 * or write new filter params back into the repository that feeds the pipeline.
 */
package cyvatix.explore.direction.offers.view

import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.explore.direction.offers.data.DirectionOffersFilterParamsRepository
import cyvatix.explore.direction.offers.domain.DirectionOffersExternalNavigator
import cyvatix.explore.direction.offers.domain.DirectionOffersInteractor
import cyvatix.explore.direction.offers.domain.model.DirectionOffers
import cyvatix.explore.direction.offers.domain.model.DirectionOffersFilterParams
import cyvatix.explore.direction.offers.view.model.DirectionOffersFilterItem
import cyvatix.explore.direction.offers.view.model.DirectionOffersProgressListItem
import cyvatix.explore.direction.offers.view.model.DirectionOffersSection
import cyvatix.explore.direction.offers.view.model.DirectionOffersSuccessViewStateFactory
import cyvatix.explore.filters.domain.ConvenientFilterExternalNavigator
import cyvatix.explore.filters.layover.convenientlayoverinfo.ConvenientLayoverInfoFragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.resources.StringProvider
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R

/**
 * Filter state lives in filterParamsRepository, not in the presenter; the presenter only reads
 * current params and writes modified copies.
 */
class DirectionOffersPresenter(
    private val directionOffersArgs: DirectionOffersArgs,
    private val directionOffersInteractor: DirectionOffersInteractor,
    private val successViewStateConstructor: DirectionOffersSuccessViewStateFactory,
    private val stringProvider: StringProvider,
    private val filterParamsRepository: DirectionOffersFilterParamsRepository,
    private val offersNavigator: DirectionOffersExternalNavigator,
    private val directionOffersRouter: DirectionOffersRouter
) : BasePresenter<MvpView>() {

    /**
     * A PublishRelay does not replay, so commands accepted while no view is subscribed are
     * dropped.
     */
    private val commandsRelay: PublishRelay<DirectionOffersMvpView.ViewCommand> = PublishRelay.create()
    /**
     * A BehaviorRelay keeps the latest state, so a view attached after loading finished still
     * receives it on subscription.
     */
    private val stateRelay: BehaviorRelay<DirectionOffersViewState> = BehaviorRelay.create()

    /**
     * Kept separately so a retry can dispose the running filter subscription before starting a new
     * one.
     */
    private var filterChangesDisposable: Disposable? = null

    override fun attachView(view: MvpView) {
        // The view must be a DirectionOffersMvpView, or this cast throws ClassCastException.
        super.attachView(view as DirectionOffersMvpView)

        untilDetach(
            commandsRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = view::bindCommands)
        )
        untilDetach(
            stateRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = view::bind)
        )

        // Sent only after the command subscription above exists; accepting it earlier would lose
        // it, because commandsRelay does not replay.
        commandsRelay.accept(
            DirectionOffersMvpView.ViewCommand.SetHeader(
                title = directionOffersArgs.title,
                subtitle = directionOffersArgs.subtitle,
            )
        )

        subscribeToFilterChanges()

        // If the view returns null here, no actions are handled at all.
        view.observeActions()?.let { actions ->
            untilDetach(
                actions.subscribeBy { action ->
                    when (action) {
                        is DirectionOffersMvpView.Action.OnRetryClicked -> subscribeToFilterChanges()
                        is DirectionOffersMvpView.Action.OnDayOfWeekFilterClicked -> {
                            // The "not selected" text is used as the dialog title.
                            val daysNotChosenString = stringProvider.getString(
                                R.string.direction_offers_day_of_week_selection_not_selected
                            )
                            // The dialog is seeded with the current selection and the repository's
                            // available days, so reopening it shows what was last applied.
                            commandsRelay.accept(
                                DirectionOffersMvpView.ViewCommand.ShowDayOfWeekSelectionDialog(
                                    title = daysNotChosenString,
                                    selectedDays = filterParamsRepository.getCurrentParams().selectedDaysOfWeek,
                                    availableDays = filterParamsRepository.availableDays
                                )
                            )
                        }
                        is DirectionOffersMvpView.Action.OnDaysOfWeekSelected -> {
                            // copy replaces only the days and keeps isDirect and isConvenient as
                            // they are.
                            filterParamsRepository.updateParams(
                                filterParamsRepository
                                    .getCurrentParams()
                                    .copy(selectedDaysOfWeek = action.days)
                            )
                        }

                        is DirectionOffersMvpView.Action.OnLayoverFilterClicked -> {
                            // Both flags are read from the current params so the dialog opens with
                            // the active layover choice.
                            val isDirect = filterParamsRepository.getCurrentParams().isDirect
                            val isConvenient = filterParamsRepository.getCurrentParams().isConvenient

                            commandsRelay.accept(
                                DirectionOffersMvpView.ViewCommand.ShowLayoverSelectionDialog(
                                    isDirect = isDirect,
                                    isConvenient = isConvenient
                                )
                            )
                        }
                        is DirectionOffersMvpView.Action.OnLayoverSelected -> {
                            // Replaces both layover flags at once and keeps the selected days.
                            filterParamsRepository.updateParams(
                                filterParamsRepository
                                    .getCurrentParams()
                                    .copy(
                                        isDirect = action.isDirect,
                                        isConvenient = action.isConvenient
                                    )
                            )
                        }

                        is DirectionOffersMvpView.Action.OnDirectionOfferClicked ->
                            offersNavigator.handleOfferDirectionChosen(
                                action.offer,
                                directionOffersArgs.selectedType
                            )
                        is DirectionOffersMvpView.Action.OnConvenientLayoverInfoClicked -> {
                            // Gives the bottom sheet fragment a callback to apply the convenient
                            // filter or close itself, without depending on this presenter.
                            val navigator = object : ConvenientFilterExternalNavigator {
                                override fun applyConvenientFilter() {
                                    // Keeps the current days and isDirect and forces isConvenient
                                    // to true, e.g. {days=[1], direct=false, convenient=false}
                                    // becomes {days=[1], direct=false, convenient=true}.
                                    val params = filterParamsRepository
                                        .getCurrentParams()
                                        .copy(isConvenient = true)
                                    // Unlike the other handlers, this pushes the params straight
                                    // into paramsRelay instead of calling updateParams.
                                    filterParamsRepository.paramsRelay.accept(params)
                                }

                                override fun closeConvenientFilterInfo() {
                                    directionOffersRouter.appRouter.closeModalBottomSheet()
                                }
                            }
                            // The navigator is set on the fragment before it is handed to the
                            // router.
                            directionOffersRouter.appRouter.openModalBottomSheet(
                                ConvenientLayoverInfoFragment().apply {
                                    this.navigator = navigator
                                }
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Runs on attach and again on every retry click. Each call replaces the previous subscription
     * to the filter params; the subscription is held until detach.
     */
    private fun subscribeToFilterChanges() {
        // Disposing first means a retry never leaves two pipelines writing into stateRelay.
        filterChangesDisposable?.dispose()
        // Each params emission first notifies the navigator of the selected days, then switchMap
        // drops any load still in flight. With two quick emissions the view sees Progress,
        // Progress and then only the second result. Because onErrorReturn sits inside switchMap, a
        // failed load becomes an Error state without ending the outer params subscription.
        untilDetach(
            filterParamsRepository.params
                .map(DirectionOffersFilterParams::selectedDaysOfWeek)
                .doOnNext(offersNavigator::handleWeekDayFilterApplying)
                .switchMap { selectedDays ->
                    directionOffersInteractor.loadOffers()
                        .flatMap { offers ->
                            val cheapestSignatures = directionOffersArgs.cheapestOffersSignatures
                            // listOfNotNull drops missing signatures, so if only the cheapest
                            // direct signature is null, two signatures are passed.
                            directionOffersInteractor.structOffers(
                                offers,
                                directionOffersArgs.selectedOfferSignature,
                                listOfNotNull(
                                    cheapestSignatures.cheapestOfferSignature,
                                    cheapestSignatures.cheapestDirectOfferSignature,
                                    cheapestSignatures.cheapestConvenientOfferSignature
                                )
                            )
                        }
                        .map(::mapToViewState)
                        .toObservable()
                        .onErrorReturn { DirectionOffersViewState.Error(it) }
                        .startWith(DirectionOffersViewState.Progress(MutableList(10) { DirectionOffersProgressListItem() }))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = stateRelay::accept)
                .also { filterChangesDisposable = it }
        )
    }

    /**
     * Chooses between the two empty states and a success list; the empty check reads the
     * presenter's repository, while the filter header reads the factory's repository.
     */
    private fun mapToViewState(offers: DirectionOffers): DirectionOffersViewState {
        val selectedOffer = offers.selectedOffer
        // Empty only when there is no selected offer and no chunks at all; a single chunk with no
        // offers still counts as non-empty.
        return if (selectedOffer == null && offers.offers.isEmpty()) {
            val filters = filterParamsRepository.getCurrentParams()
            // Any active filter gives FiltersEmptyData: isDirect=true with no days selected gives
            // FiltersEmptyData, while all flags off with no days gives EmptyData.
            val emptyDataState = if (
                filters.isConvenient ||
                filters.isDirect ||
                filters.selectedDaysOfWeek.isNotEmpty()
            ) {
                DirectionOffersViewState.FiltersEmptyData
            } else {
                DirectionOffersViewState.EmptyData
            }
            emptyDataState
        } else {
            // Each chunk becomes one section, and the flag is true for every section only when
            // there are several chunks: 3 chunks give three flagged sections, 1 chunk gives one
            // unflagged section.
            val sections = offers.offers
                .map { chunk -> chunk.map { offer -> successViewStateConstructor.offerToListItem(offer, false) } }
                .map { items ->
                    // display best tickets label for several chunks of offers
                    DirectionOffersSection(items, offers.offers.size > 1)
                }
                .toMutableList()
            val filterParams = successViewStateConstructor.offerFilterParamsRepository.getCurrentParams()
            // The filter item always comes first, with days sorted, e.g. {5, 1, 3} shown as [1, 3,
            // 5]; the selected offer follows, rendered with the true flag, and is dropped when
            // null.
            val headerItems = listOfNotNull<Item>(
                DirectionOffersFilterItem(
                    filterParams.selectedDaysOfWeek.toList().sorted(),
                    filterParams.isDirect,
                    filterParams.isConvenient
                ),
                selectedOffer?.let { successViewStateConstructor.offerToListItem(it, true) }
            )
            // The final list is the header items followed by all offer sections, in chunk order.
            DirectionOffersViewState.Success(headerItems + sections)
        }
    }
}
