package ru.cyvatix.repositories.searching.params

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import io.reactivex.Observable
import io.reactivex.Single
import ru.cyvatix.core.search.OpenJawFormBuilderFunction
import ru.cyvatix.core.search.SegmentPlacesFunction
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.repositories.searching.models.openjaw.OpenJawSearchFormViewModel
import ru.cyvatix.repositories.searching.models.openjaw.OpenJawViewSegment
import ru.cyvatix.repositories.searching.models.simple.SimpleSearchFormViewModel
import ru.cyvatix.utils.SearchParamsUtils

/**
 * Keeps what the search forms hold between launches, in the app's shared preferences: the simple
 * form (places, dates, their types), the multi-city form's legs, the passengers and the trip
 * class. It builds search parameters from them and tells (paramsStream) when parameters are
 * saved.
 */
class SearchParamsStorage(
    private val appPreferences: AppPreferences,
    val placesRepository: PlacesRepository,
    @JvmField val sharedPreferences: SharedPreferences,
) {

    private val gson = Gson()
    private val paramsRelay = PublishRelay.create<SearchParams>()

    /**
     * Every set of parameters saved from now on.
     */
    val paramsStream: Observable<SearchParams>
        get() = paramsRelay.hide()

    /**
     * The simple form as search parameters: the outbound segment and, when a return date is
     * stored, the way back.
     */
    fun getSimpleSearchParams(source: String?): SearchParams {
        val origin = sharedPreferences.getString(KEY_ORIGIN, null)
        val destination = sharedPreferences.getString(KEY_DESTINATION, null)
        val originType = sharedPreferences.getInt(KEY_ORIGIN_TYPE, Segment.TYPE_CITY)
        val destinationType = sharedPreferences.getInt(KEY_DESTINATION_TYPE, Segment.TYPE_CITY)
        val departDate = sharedPreferences.getString(KEY_DEPART_DATE, null)
            ?: DateUtils.getNextWeekdaysPlusDays(3, 14)
        val returnDate = sharedPreferences.getString(KEY_RETURN_DATE, null)

        val builder = SearchParams.Builder()
            .addSegment(Segment().apply {
                this.origin = origin
                this.destination = destination
                this.originType = originType
                this.destinationType = destinationType
                this.date = departDate
            })
        if (returnDate != null) {
            builder.addSegment(Segment().apply {
                this.origin = destination
                this.destination = origin
                this.originType = destinationType
                this.destinationType = originType
                this.date = returnDate
            })
        }
        return builder
            .passengers(loadPassengers())
            .tripClass(loadTripClass())
            .currency(appPreferences.currency.get())
            .source(source)
            .build()
    }

    /**
     * The multi-city form as search parameters.
     */
    fun getOpenJawSearchParams(source: String?): SearchParams =
        SearchParams.Builder()
            .segments(loadOpenJawSegments())
            .passengers(loadPassengers())
            .tripClass(loadTripClass())
            .currency(appPreferences.currency.get())
            .source(source)
            .build()

    /**
     * Stores the parameters as the simple form's state. notify tells paramsStream about them.
     */
    fun saveSimpleSearchParams(params: SearchParams, notify: Boolean) {
        val segments = params.segments
        val outbound = segments.firstOrNull()
        val editor = sharedPreferences.edit()
        if (outbound != null) {
            editor.putString(KEY_ORIGIN, outbound.origin)
                .putString(KEY_DESTINATION, outbound.destination)
                .putInt(KEY_ORIGIN_TYPE, outbound.originType)
                .putInt(KEY_DESTINATION_TYPE, outbound.destinationType)
                .putString(KEY_DEPART_DATE, outbound.date)
        }
        editor.putString(KEY_RETURN_DATE, segments.getOrNull(1)?.date)
            .putString(KEY_TRIP_CLASS, params.tripClass)
            .putBoolean(KEY_HAS_SAVED_STATE, true)
            .apply()
        savePassengers(params.passengers)
        if (notify) paramsRelay.accept(params)
    }

    /**
     * Stores the parameters as the multi-city form's state. notify tells paramsStream about them.
     */
    fun saveOpenJawSearchParams(params: SearchParams, notify: Boolean) {
        saveOpenJawSegments(params.segments)
        sharedPreferences.edit().putString(KEY_TRIP_CLASS, params.tripClass).apply()
        savePassengers(params.passengers)
        if (notify) paramsRelay.accept(params)
    }

    /**
     * Stores the parameters in the form they belong to (simple or multi-city) and tells
     * paramsStream.
     */
    fun saveSearchParams(params: SearchParams) {
        if (params.type == SearchParams.TYPE_COMPLEX) {
            saveOpenJawSearchParams(params, true)
        } else {
            saveSimpleSearchParams(params, true)
        }
    }

    /**
     * Stores the multi-city form as shown.
     */
    fun saveOpenJawViewModel(viewModel: OpenJawSearchFormViewModel) {
        val segments = viewModel.segments.map { viewSegment ->
            Segment().apply {
                origin = viewSegment.departurePlace.code
                originType = SearchParamsUtils.convertToSegmentType(viewSegment.departurePlace.type.orEmpty())
                destination = viewSegment.arrivalPlace.code
                destinationType = SearchParamsUtils.convertToSegmentType(viewSegment.arrivalPlace.type.orEmpty())
                date = viewSegment.date
            }
        }
        saveOpenJawSegments(segments)
        sharedPreferences.edit().putString(KEY_TRIP_CLASS, viewModel.tripClass).apply()
        savePassengers(viewModel.passengers)
    }

    /**
     * The multi-city form's legs; two empty legs when none are stored.
     */
    fun loadOpenJawSegments(): List<Segment> {
        val json = sharedPreferences.getString(KEY_OPEN_JAW_SEGMENTS, null)
        val stored: List<Segment>? = json?.let {
            try {
                gson.fromJson<List<Segment>>(it, object : TypeToken<List<Segment>>() {}.type)
            } catch (e: RuntimeException) {
                null
            }
        }
        return if (stored.isNullOrEmpty()) listOf(Segment(), Segment()) else stored
    }

    /**
     * A leg of the multi-city form with its places looked up.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadOpenJawViewSegment(segment: Segment): Single<OpenJawViewSegment.Builder> =
        Single.wrap(SegmentPlacesFunction.loadSegmentPlaces(this, segment)) as Single<OpenJawViewSegment.Builder>

    fun createOpenJawViewModelBuilder(segments: List<OpenJawViewSegment.Builder>): OpenJawSearchFormViewModel.Builder =
        OpenJawFormBuilderFunction.buildFormBuilder(this, segments)

    /**
     * The simple form from its outbound and return segments, with the places looked up.
     */
    fun loadSearchFormViewModelBuilder(segments: List<Segment>): Single<SimpleSearchFormViewModel.Builder> {
        val outbound = segments.first()
        val returnSegment = segments.getOrNull(1)
        return Single.zip(
            getPlaceByIataAndType(outbound.originType, outbound.origin),
            getPlaceByIataAndType(outbound.destinationType, outbound.destination),
        ) { departurePlace, arrivalPlace ->
            SimpleSearchFormViewModel.Builder().apply {
                this.departurePlace = departurePlace
                this.arrivalPlace = arrivalPlace
                departDate = outbound.date
                returnDate = returnSegment?.date
                returnEnabled = sharedPreferences.getString(KEY_RETURN_DATE, null) != null ||
                    !sharedPreferences.contains(KEY_HAS_SAVED_STATE)
                passengers = loadPassengers()
                tripClass = loadTripClass()
            }
        }
    }

    fun savePassengers(passengers: Passengers) {
        sharedPreferences.edit()
            .putInt(KEY_ADULTS, passengers.adults)
            .putInt(KEY_CHILDREN, passengers.children)
            .putInt(KEY_INFANTS, passengers.infants)
            .apply()
    }

    fun loadPassengers(): Passengers = Passengers(
        sharedPreferences.getInt(KEY_ADULTS, 1),
        sharedPreferences.getInt(KEY_CHILDREN, 0),
        sharedPreferences.getInt(KEY_INFANTS, 0),
    )

    fun saveTripClass(tripClass: String) {
        sharedPreferences.edit().putString(KEY_TRIP_CLASS, tripClass).apply()
    }

    fun loadTripClass(): String = try {
        sharedPreferences.getString(KEY_TRIP_CLASS, "Y") ?: "Y"
    } catch (e: ClassCastException) {
        // Stored as a number by older versions.
        "Y"
    }

    /**
     * The place behind a code of the given segment type (a city or an airport); the empty place
     * when the code is missing or unknown. The place is handed on on the subscribing thread (the
     * repository looks up on io), as the form's passenger change subscribes with no schedulers.
     */
    fun getPlaceByIataAndType(type: Int, iata: String?): Single<PlaceAutocompleteItem> {
        if (iata.isNullOrEmpty()) return Single.just(PlaceAutocompleteItem.emptyData())
        return Single.fromCallable {
            when (type) {
                Segment.TYPE_CITY -> placesRepository.getCityForIata(iata)
                else -> placesRepository.getPlaceForIata(iata)
            }.blockingGet()
        }
    }

    private fun saveOpenJawSegments(segments: List<Segment>) {
        sharedPreferences.edit().putString(KEY_OPEN_JAW_SEGMENTS, gson.toJson(segments)).apply()
    }

    companion object {
        const val KEY_ORIGIN = "search[params_attributes][origin_iata]"
        const val KEY_DESTINATION = "search[params_attributes][destination_iata]"
        const val KEY_DEPART_DATE = "search[params_attributes][depart_date]"
        const val KEY_RETURN_DATE = "search[params_attributes][return_date]"
        const val KEY_TRIP_CLASS = "search[params_attributes][trip_class]"
        const val KEY_ADULTS = "search[params_attributes][adults]"
        const val KEY_CHILDREN = "search[params_attributes][children]"
        const val KEY_INFANTS = "search[params_attributes][infants]"
        const val KEY_ORIGIN_TYPE = "origin_iata_type"
        const val KEY_DESTINATION_TYPE = "destination_iata_type"
        const val KEY_HAS_SAVED_STATE = "has_saved_state"
        const val KEY_OPEN_JAW_SEGMENTS = "open_jaw_segments"
    }
}
