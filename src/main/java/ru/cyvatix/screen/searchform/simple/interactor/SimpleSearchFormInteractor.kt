/*
 * Builds the simple search form's model from stored search parameters and writes the user's edits
 * back to storage. loadViewModelBuilder reads the origin, destination, dates and place types from
 * SharedPreferences into a depart segment and a mirrored return segment. It passes them to the
 * storage to produce a builder and caches that builder; the get methods reuse the cache and load
 * only when it is empty. Each edit method changes the builder in a Consumer inside doOnSuccess and
 * then runs saveParams, which validates and persists the form, before the map step builds the
 * model. Because the cached builder is shared, edits build up across calls until the next load
 * replaces it.
 */
package ru.cyvatix.screen.searchform.simple.interactor

import android.content.SharedPreferences

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleJust

import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.repositories.searching.models.simple.SimpleSearchFormViewModel
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.screen.airportselector.autocompleteairport.view.AirportPickerTypeResolver
import ru.cyvatix.screen.searchform.simple.validator.SimpleSearchParamsValidator
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.utils.SearchParamsUtils

class SimpleSearchFormInteractor(
   val searchParamsStorage: SearchParamsStorage,
   val searchDashboard: SearchDashboard,
   val validator: SimpleSearchParamsValidator,
  sharedPreferences: SharedPreferences
) : BaseSearchFormInteractor(sharedPreferences) {

  /**
   * Set after every successful load; while it is null, saveSimpleSearch writes nothing, so saving
   * before any load has no effect.
   */
  private var viewModelCache: SimpleSearchFormViewModel.Builder? = null

  fun loadViewModelBuilder(): Single<SimpleSearchFormViewModel.Builder> {
    val preferences = searchParamsStorage.sharedPreferences
    // The flag is set before the migration runs, so the migration is tried at most once, even if
    // it throws.
    if (!preferences.getBoolean("search_params_is_updated", false)) {
      preferences.edit().putBoolean("search_params_is_updated", true).apply()
      // Migrate a trip class stored as an int to the string form
      try {
        // -10 marks a missing key; any stored int is replaced with a fixed string, and getInt
        // throws ClassCastException when the key already holds a string.
        if (preferences.getInt("search[params_attributes][trip_class]", -10) != -10) {
          preferences.edit().remove("search[params_attributes][trip_class]")
              .putString("search[params_attributes][trip_class]", "Y").apply()
        }
      } catch (e: ClassCastException) {
        // Already stored as a string
      }
    }
    val segments = ArrayList<Segment>()
    val departSegment = Segment()
    val returnSegment = Segment()
    // The default applies only when no date is stored; the return date below uses 16 in place of
    // 14.
    departSegment.setDate(preferences.getString("search[params_attributes][depart_date]",
        DateUtils.getNextWeekdaysPlusDays(3, 14)))
    departSegment.setOrigin(preferences.getString("search[params_attributes][origin_iata]", null))
    departSegment.setDestination(preferences.getString("search[params_attributes][destination_iata]", null))
    // Place types default to 0 when nothing is stored.
    departSegment.setOriginType(preferences.getInt("origin_iata_type", 0))
    departSegment.setDestinationType(preferences.getInt("destination_iata_type", 0))
    returnSegment.setDate(preferences.getString("search[params_attributes][return_date]",
        DateUtils.getNextWeekdaysPlusDays(3, 16)))
    // The return segment mirrors the depart segment: its origin is the depart destination and the
    // reverse, types included, while its date is read on its own.
    returnSegment.setOrigin(departSegment.getDestination())
    returnSegment.setDestination(departSegment.getOrigin())
    returnSegment.setOriginType(departSegment.getDestinationType())
    returnSegment.setDestinationType(departSegment.getOriginType())
    segments.add(departSegment)
    segments.add(returnSegment)
    // The builder is cached only on success, so a failed load keeps the previous cache.
    return SingleJust(segments)
        .flatMap { searchParamsStorage.loadSearchFormViewModelBuilder(it) }
        .doOnSuccess { viewModelCache = it }
  }

  fun getViewModelBuilder(): Single<SimpleSearchFormViewModel.Builder> {
    // A cache hit hands back the same builder instance, so changes made by the consumers stay in
    // the cache.
    return viewModelCache?.let { SingleJust(it) } ?: loadViewModelBuilder()
  }

  fun loadAndSaveViewModel(): Single<SimpleSearchFormViewModel> {
    // Always reloads from preferences, which drops any unsaved cached edits, and then saves.
    return loadViewModelBuilder()
        .doOnSuccess(this::saveParams)
        .map { it.build() }
  }

  fun getAndSaveViewModel(): Single<SimpleSearchFormViewModel> {
    return getViewModelBuilder()
        .doOnSuccess(this::saveParams)
        .map { it.build() }
  }

  /**
   * If validation throws, doOnSuccess turns the exception into an error of the Single and nothing
   * is persisted.
   */
  private fun saveParams(viewModelBuilder: SimpleSearchFormViewModel.Builder) {
    validator.validateSearchFormViewModel(viewModelBuilder)
    sharedPreferences.edit().putLong("search_recommendation_price", 0L).apply()
    // Writes from viewModelCache, not from the argument; in each chain the argument is the cached
    // instance, because the cache is set earlier in the chain.
    saveSimpleSearch()
  }

  fun saveSimpleSearch() {
    viewModelCache?.let {
      val model = it.build()
      searchParamsStorage.sharedPreferences.edit()
          .putString("search[params_attributes][origin_iata]", model.departurePlace.code)
          .putString("search[params_attributes][destination_iata]", model.arrivalPlace.code)
          .putString("search[params_attributes][depart_date]", model.departDate)
          .putString("search[params_attributes][return_date]", if (model.returnEnabled) model.returnDate else null)
          .putInt("origin_iata_type", SearchParamsUtils.convertToSegmentType(model.departurePlace.type))
          .putInt("destination_iata_type", SearchParamsUtils.convertToSegmentType(model.arrivalPlace.type))
          .putBoolean("has_saved_state", true)
          .apply()
      // Passengers are stored through the storage, outside this preferences edit.
      searchParamsStorage.savePassengers(model.passengers)
    }
  }

  /** The form as stored, validated. */
  fun loadViewModel(): Single<SimpleSearchFormViewModel> =
    loadViewModelBuilder()
      .doOnSuccess(LoadViewModelConsumer(this))
      .map { LoadViewModelFunction(it) }

  /** Puts the place picked in the picker of [autocompleteType] into the form and saves it. */
  fun saveSelectedAirport(item: PlaceAutocompleteItem, autocompleteType: Int): Single<SimpleSearchFormViewModel> =
    getViewModelBuilder()
      .doOnSuccess(SaveSelectedAirportConsumer(this, item, autocompleteType))
      .map { SaveSelectedAirportFunction(it) }

  /** Puts the date picked on the calendar's tab (0 departure, 1 return) into the form and saves it. */
  fun saveCalendarDate(date: String, calendarTab: Int): Single<SimpleSearchFormViewModel> =
    getViewModelBuilder()
      .doOnSuccess(SaveCalendarDateConsumer(this, date, calendarTab))
      .map { SaveCalendarDateFunction(it) }

  /** Makes the trip one-way and saves the form. */
  fun disableReturnDate(): Completable =
    getViewModelBuilder()
      .doOnSuccess(DisableReturnDateConsumer(this))
      .ignoreElement()

  /** Swaps the origin and the destination and saves the form. */
  fun switchDirections(): Single<SimpleSearchFormViewModel> =
    getViewModelBuilder()
      .doOnSuccess(SwitchDirectionsConsumer(this))
      .map { SwitchDirectionsFunction(it) }

  /**
   * For example, a one-way form yields only the depart date, and a null depart date is dropped as
   * well.
   */
  fun getSelectedDates(model: SimpleSearchFormViewModel): List<String> {
    return listOfNotNull(
        model.departDate,
        if (model.returnEnabled) model.returnDate else null
    )
  }

  /**
   * True only when both places are non-empty.
   */
  fun showMinPricesInCalendar(searchForm: SimpleSearchFormViewModel): Boolean {
    return !searchForm.arrivalPlace.isEmpty() && !searchForm.departurePlace.isEmpty()
  }

  private class DisableReturnDateConsumer(private val interactor: SimpleSearchFormInteractor) : Consumer<SimpleSearchFormViewModel.Builder> {
    override fun accept(builder: SimpleSearchFormViewModel.Builder) {
      // The return date itself is left in the builder, so it is only skipped when the form is
      // saved or read.
      builder.returnEnabled = false
      interactor.saveParams(builder)
    }
  }

  private class SaveSelectedAirportConsumer(
    private val interactor: SimpleSearchFormInteractor,
    private val item: PlaceAutocompleteItem,
    private val autocompleteType: Int
  ) : Consumer<SimpleSearchFormViewModel.Builder> {
    override fun accept(builder: SimpleSearchFormViewModel.Builder) {
      // 302 is the origin picker type
      if (autocompleteType == 302) {
        builder.departurePlace = item
      } else if (AirportPickerTypeResolver.isDestinationType(autocompleteType)) {
        builder.arrivalPlace = item
      }
      interactor.saveParams(builder)
    }
  }

  private class SwitchDirectionsConsumer(private val interactor: SimpleSearchFormInteractor) : Consumer<SimpleSearchFormViewModel.Builder> {
    override fun accept(builder: SimpleSearchFormViewModel.Builder) {
      // The swap moves the whole place objects, so each place keeps its own type when
      // saveSimpleSearch converts it.
      val tempOrigin = builder.departurePlace
      builder.departurePlace = builder.arrivalPlace
      builder.arrivalPlace = tempOrigin
      interactor.saveParams(builder)
    }
  }

  private class SaveCalendarDateConsumer(
    private val interactor: SimpleSearchFormInteractor,
    private val date: String,
    private val calendarTab: Int
  ) : Consumer<SimpleSearchFormViewModel.Builder> {
    override fun accept(builder: SimpleSearchFormViewModel.Builder) {
      // Other tab values change nothing, but the form is still saved.
      when (calendarTab) {
        0 -> builder.departDate = date
        1 -> {
          builder.returnDate = date
          // Picking a return date turns the round trip back on.
          builder.returnEnabled = true
        }
      }
      interactor.saveParams(builder)

    }
  }

  /**
   * Each of these function objects only builds the model from the builder after the consumer has
   * run.
   */
  private object SaveSelectedAirportFunction : (SimpleSearchFormViewModel.Builder) -> SimpleSearchFormViewModel {
    override fun invoke(builder: SimpleSearchFormViewModel.Builder): SimpleSearchFormViewModel {
      return builder.build()
    }
  }

  private object SaveCalendarDateFunction : (SimpleSearchFormViewModel.Builder) -> SimpleSearchFormViewModel {
    override fun invoke(builder: SimpleSearchFormViewModel.Builder): SimpleSearchFormViewModel {
      return builder.build()
    }
  }

  private class LoadViewModelConsumer(private val interactor: SimpleSearchFormInteractor) : Consumer<SimpleSearchFormViewModel.Builder> {
    override fun accept(builder: SimpleSearchFormViewModel.Builder) {
      // Only validates; unlike the other consumers, it saves nothing, so loadViewModel leaves
      // preferences untouched.
      interactor.validator.validateSearchFormViewModel(builder)
    }
  }

  private object LoadViewModelFunction : (SimpleSearchFormViewModel.Builder) -> SimpleSearchFormViewModel {
    override fun invoke(builder: SimpleSearchFormViewModel.Builder): SimpleSearchFormViewModel {
      return builder.build()
    }
  }

  private object SwitchDirectionsFunction : (SimpleSearchFormViewModel.Builder) -> SimpleSearchFormViewModel {
    override fun invoke(builder: SimpleSearchFormViewModel.Builder): SimpleSearchFormViewModel {
      return builder.build()
    }
  }
}
