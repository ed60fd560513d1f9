package ru.cyvatix.screen.searchform.rootsearchform.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.screen.searchform.rootsearchform.model.PassengersAndTripClassModel
import ru.cyvatix.source.DeviceDataProvider

/**
 * Passengers and trip class, which the simple and the multi-city forms share, and whether the
 * device is online for a search.
 */
class CommonSearchViewInteractor(
    val deviceDataProvider: DeviceDataProvider,
    private val searchParamsStorage: SearchParamsStorage
) {

    /**
     * Segments of the multi-city form as entered last time (at least its minimum).
     */
    fun openJawSegmentsCount(): Int = searchParamsStorage.loadOpenJawSegments().size

    fun getPassengersAndTripClass(): Single<PassengersAndTripClassModel> = Single.fromCallable {
        PassengersAndTripClassModel(searchParamsStorage.loadPassengers(), searchParamsStorage.loadTripClass())
    }

    /** Passengers chosen on the multi-city form. */
    fun passengersAction(passengers: Passengers): Completable =
        Completable.fromAction { searchParamsStorage.savePassengers(passengers) }

    /** Trip class chosen on the multi-city form. */
    fun tripClassAction(tripClass: String): Completable =
        Completable.fromAction { searchParamsStorage.saveTripClass(tripClass) }

    /** Passengers chosen on the simple form. */
    fun passengersChangeAction(passengers: Passengers): Completable = passengersAction(passengers)

    /** Trip class chosen on the simple form. */
    fun tripClassChangeAction(tripClass: String): Completable = tripClassAction(tripClass)
}
