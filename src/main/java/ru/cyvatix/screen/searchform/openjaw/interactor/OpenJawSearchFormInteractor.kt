/*
 * Keeps the editable state of a multi-segment (open-jaw) search form and turns each user edit into
 * a fresh form model. Reads start from the builder cached in viewModelCache, or load one from
 * SearchParamsStorage when nothing is cached. Each edit runs in a consumer inside doOnSuccess,
 * which changes that shared builder in place and then validates it. The consumer then refreshes
 * the add and remove button flags, resets a stored price to 0 and saves the built model. The
 * following map step builds the model again for the subscriber. Because edits change the cached
 * builder itself, later edits see earlier ones without reloading.
 */
package ru.cyvatix.screen.searchform.openjaw.interactor

import android.content.SharedPreferences
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import ru.cyvatix.repositories.searching.models.openjaw.OpenJawSearchFormViewModel
import ru.cyvatix.repositories.searching.models.openjaw.OpenJawViewSegment
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.screen.airportselector.autocompleteairport.view.AirportPickerTypeResolver
import ru.cyvatix.screen.searchform.openjaw.validator.OpenJawSearchParamsValidator
import ru.cyvatix.screen.searchform.simple.interactor.BaseSearchFormInteractor
import ru.cyvatix.search.SearchDashboard

/**
 * Takes SharedPreferences only to pass it to the base class; the consumers below reach it through
 * interactor.sharedPreferences.
 */
class OpenJawSearchFormInteractor(
    val searchParamsStorage: SearchParamsStorage,
    val validator: OpenJawSearchParamsValidator,
    sharedPreferences: SharedPreferences,
    val searchDashboard: SearchDashboard,
) : BaseSearchFormInteractor(sharedPreferences) {

    /**
     * Holds one mutable builder shared by every edit method, set on each successful load; while it
     * is null, each read goes to storage.
     */
    var viewModelCache: OpenJawSearchFormViewModel.Builder? = null

    /**
     * Returns the cached instance itself rather than a copy, so consumers that mutate it change
     * the cached state.
     */
    fun getViewModelBuilder(): Single<OpenJawSearchFormViewModel.Builder> {
        val cache = viewModelCache
        return if (cache != null) Single.just(cache) else loadViewModelBuilder()
    }

    /**
     * Always reads from storage and never uses the cache, but the load still replaces
     * viewModelCache. It validates and sets button flags without saving anything.
     */
    fun loadViewModel(): Single<OpenJawSearchFormViewModel> {
        return loadViewModelBuilder()
            .doOnSuccess {
                validator.validateSearchFormViewModel(it)
                checkAddAndRemoveSegmentButtons(it)
            }
            .map(OpenJawSearchFormViewModel.Builder::build)
    }

    /**
     * Loads each stored segment's view data one by one and collects the results into a list. It
     * then wraps that list in a new builder and caches it.
     */
    fun loadViewModelBuilder(): Single<OpenJawSearchFormViewModel.Builder> {
        return searchParamsStorage.loadOpenJawSegments()
            .let { Observable.fromIterable(it) }
            .flatMapSingle(searchParamsStorage::loadOpenJawViewSegment)
            .toList()
            .map(searchParamsStorage::createOpenJawViewModelBuilder)
            .doOnSuccess { viewModelCache = it }
    }

    /**
     * The current form (the cached builder, if any), validated.
     */
    val viewModel: Single<OpenJawSearchFormViewModel>
        get() = getViewModelBuilder()
            .doOnSuccess(ViewModelConsumer(this))
            .map { ViewModelBuild(it) }

    /**
     * Like every edit below, the returned Single does nothing until subscribed. Each subscription
     * applies the edit again to the current builder.
     */
    fun addNewSegment(): Single<OpenJawSearchFormViewModel> =
        getViewModelBuilder()
            .doOnSuccess(AddNewSegmentConsumer(this))
            .map { AddNewSegmentBuild(it) }

    fun removeLastSegment(): Single<OpenJawSearchFormViewModel> =
        getViewModelBuilder()
            .doOnSuccess(RemoveLastSegmentConsumer(this))
            .map { RemoveLastSegmentBuild(it) }

    /**
     * Expects segmentNumber to be a valid index into the builder's segments. An exception thrown
     * in the consumer reaches the subscriber as an error.
     */
    fun saveSelectedAirport(placeData: PlaceAutocompleteItem, type: Int, segmentNumber: Int): Single<OpenJawSearchFormViewModel> =
        getViewModelBuilder()
            .doOnSuccess(SaveSelectedAirportConsumer(this, segmentNumber, placeData, type))
            .map { SaveSelectedAirportBuild(it) }

    fun saveCalendarDate(date: String?, segmentNumber: Int): Single<OpenJawSearchFormViewModel> =
        getViewModelBuilder()
            .doOnSuccess(SaveCalendarDateConsumer(this, segmentNumber, date))
            .map { SaveCalendarDateBuild(it) }

    /**
     * Add stays enabled unless there are exactly 6 segments. Remove is disabled only when there
     * are exactly 2 segments and the second has no date and no non-empty places. For example, 3
     * segments enable both buttons, and 6 segments disable only add.
     */
    fun checkAddAndRemoveSegmentButtons(vmBuilder: OpenJawSearchFormViewModel.Builder) {
        val segments = vmBuilder.segments
        // allow/disallow add button
        vmBuilder.enableAddSegmentButton = segments.size != 6

        var enableRemoveSegmentButton = true
        // With more than two segments, remove stays enabled even when the last one is blank,
        // because removing it drops it from the list.
        if (segments.size == 2) {
            // disallow remove button if the last segment is empty
            val lastSegment = segments[segments.size - 1]
            val lastOriginPlace = lastSegment.departurePlace
            val lastDestinationPlace = lastSegment.arrivalPlace
            val isLastSegmentEmpty = lastSegment.date == null
                && (lastOriginPlace == null || lastOriginPlace.isEmpty())
                && (lastDestinationPlace == null || lastDestinationPlace.isEmpty())
            enableRemoveSegmentButton = !isLastSegmentEmpty
        }
        vmBuilder.enableRemoveSegmentButton = enableRemoveSegmentButton
    }

    /**
     * Casts the element to the form builder without a check, so any other type fails with a
     * ClassCastException. The same cast is in every consumer below.
     */
    class ViewModelConsumer<T>(
        private val interactor: OpenJawSearchFormInteractor,
    ) : Consumer<T> {
        override fun accept(it: T) {
            val builder = it as OpenJawSearchFormViewModel.Builder

            interactor.validator.validateSearchFormViewModel(builder)
            interactor.checkAddAndRemoveSegmentButtons(builder)
        }
    }

    object ViewModelBuild : (OpenJawSearchFormViewModel.Builder) -> OpenJawSearchFormViewModel {
        override fun invoke(it: OpenJawSearchFormViewModel.Builder): OpenJawSearchFormViewModel =
            it.build()
    }

    /**
     * A null date clears the date of the chosen segment.
     */
    class SaveCalendarDateConsumer<T>(
        private val interactor: OpenJawSearchFormInteractor,
        private val segmentNumber: Int,
        private val date: String?,
    ) : Consumer<T> {
        override fun accept(it: T) {
            val builder = it as OpenJawSearchFormViewModel.Builder
            // Changes the segment builder held in the shared list, so the edit stays in the cache.
            val segmentVMBuilder = builder.segments[segmentNumber]
            segmentVMBuilder.date = date

            interactor.validator.validateSearchFormViewModel(builder)
            interactor.checkAddAndRemoveSegmentButtons(builder)
            // Resets the stored recommendation price on every saved edit, before the model is
            // written back to storage.
            interactor.sharedPreferences.edit().putLong("search_recommendation_price", 0L).apply()
            interactor.searchParamsStorage.saveOpenJawViewModel(builder.build())
        }
    }

    object SaveCalendarDateBuild : (OpenJawSearchFormViewModel.Builder) -> OpenJawSearchFormViewModel {
        override fun invoke(it: OpenJawSearchFormViewModel.Builder): OpenJawSearchFormViewModel =
            it.build()
    }

    /**
     * The type decides which end of the segment receives the place.
     */
    class SaveSelectedAirportConsumer<T>(
        private val interactor: OpenJawSearchFormInteractor,
        private val segmentNumber: Int,
        private val placeData: PlaceAutocompleteItem,
        private val type: Int,
    ) : Consumer<T> {
        override fun accept(it: T) {
            val builder = it as OpenJawSearchFormViewModel.Builder
            val segmentVMBuilder = builder.segments[segmentNumber]
            // Type 302 is checked first, so it always sets the departure place. A type that
            // matches neither branch changes no place, but the builder is still validated, the
            // price reset and the model saved.
            when {
                // 302 is the origin picker type
                type == 302 -> segmentVMBuilder.departurePlace = placeData
                AirportPickerTypeResolver.isDestinationType(type) -> segmentVMBuilder.arrivalPlace = placeData
            }

            interactor.validator.validateSearchFormViewModel(builder)
            interactor.checkAddAndRemoveSegmentButtons(builder)
            interactor.sharedPreferences.edit().putLong("search_recommendation_price", 0L).apply()
            interactor.searchParamsStorage.saveOpenJawViewModel(builder.build())
        }
    }

    object SaveSelectedAirportBuild : (OpenJawSearchFormViewModel.Builder) -> OpenJawSearchFormViewModel {
        override fun invoke(it: OpenJawSearchFormViewModel.Builder): OpenJawSearchFormViewModel =
            it.build()
    }

    /**
     * Appends a blank segment and fills its departure from the previous segment's arrival. For
     * example, with [A→B, B→C] the third segment starts at C.
     */
    class AddNewSegmentConsumer<T>(
        private val interactor: OpenJawSearchFormInteractor,
    ) : Consumer<T> {
        override fun accept(it: T) {
            val builder = it as OpenJawSearchFormViewModel.Builder
            val segments = builder.segments
            // At 6 segments nothing is added, but the consumer still validates, resets the price
            // and saves.
            if (segments.size < 6) {
                segments.add(OpenJawViewSegment.Builder())
                if (segments.size >= 2) {
                    val prevSegment = segments[segments.size - 2]
                    val newSegment = segments[segments.size - 1]
                    // Passes on the previous arrival place object as it is, which can be null.
                    // When the list was empty before the add, this branch is skipped.
                    newSegment.departurePlace = prevSegment.arrivalPlace // set previous segment arrivalPlace to new segment departurePlace
                }
            }

            interactor.validator.validateSearchFormViewModel(builder)
            interactor.checkAddAndRemoveSegmentButtons(builder)
            interactor.sharedPreferences.edit().putLong("search_recommendation_price", 0L).apply()
            interactor.searchParamsStorage.saveOpenJawViewModel(builder.build())
        }
    }

    object AddNewSegmentBuild : (OpenJawSearchFormViewModel.Builder) -> OpenJawSearchFormViewModel {
        override fun invoke(it: OpenJawSearchFormViewModel.Builder): OpenJawSearchFormViewModel =
            it.build()
    }

    /**
     * Drops the last segment, but never goes below two segments. At exactly two, it clears the
     * second segment instead of removing it.
     */
    class RemoveLastSegmentConsumer<T>(
        private val interactor: OpenJawSearchFormInteractor,
    ) : Consumer<T> {
        override fun accept(it: T) {
            val builder = it as OpenJawSearchFormViewModel.Builder

            val segments = builder.segments
            // Read before the size checks, so an empty segment list throws here; with a single
            // segment, nothing changes but the model is still saved.
            val lastSegment = segments[segments.size - 1]
            if (segments.size > 2) {
                segments.removeAt(segments.size - 1)
            } else if (segments.size == 2) {
                lastSegment.departurePlace = PlaceAutocompleteItem.emptyData()
                lastSegment.arrivalPlace = PlaceAutocompleteItem.emptyData()
                lastSegment.date = null
            }

            interactor.validator.validateSearchFormViewModel(builder)
            interactor.checkAddAndRemoveSegmentButtons(builder)
            interactor.sharedPreferences.edit().putLong("search_recommendation_price", 0L).apply()
            interactor.searchParamsStorage.saveOpenJawViewModel(builder.build())
        }
    }

    object RemoveLastSegmentBuild : (OpenJawSearchFormViewModel.Builder) -> OpenJawSearchFormViewModel {
        override fun invoke(it: OpenJawSearchFormViewModel.Builder): OpenJawSearchFormViewModel =
            it.build()
    }
}
