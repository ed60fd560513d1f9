/*
 * Builds the history screen's list and carries out reads and edits of stored searches through
 * HistoryRepository. Stored rows are turned into view items with place names, dates and an
 * outdated flag, or back into SearchParams for one chosen row. Removal and clearing change the
 * device history and the account's history in a fixed order. The small helper classes in this
 * package each receive this interactor and reach into its historyRepository and appPreferences, so
 * those public properties are what they rely on. Work wrapped in fromCallable or fromAction runs
 * only when the returned Single or Completable is subscribed.
 */
package ru.cyvatix.screen.history.interactor

import android.content.SharedPreferences
import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.params.PlaceParams
import cyvatix.common.preferences.AppPreferences
import io.reactivex.Completable
import io.reactivex.Single
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.screen.history.factory.HistoryViewModelFactory
import ru.cyvatix.screen.history.model.HistoryViewModel
import ru.cyvatix.screen.history.model.HistoryViewModelItem
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.objects.HistoryDbModel
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.utils.SearchParamsUtils
import timber.log.Timber

class HistoryInteractor(
        val appPreferences: AppPreferences,
        val deviceDataProvider: DeviceDataProvider,
        val historyRepository: HistoryRepository,
        val preferences: SharedPreferences,
        val searchDashboard: SearchDashboard,
        val searchParamsStorage: SearchParamsStorage,
        val viewModelFactory: HistoryViewModelFactory,
        val profileStorage: ProfileStorage
) {
    fun loadLocalHistory(): Single<HistoryViewModel> = historyRepository.fetchLocalHistory()
            .map { historyDbModels ->
                val items = historyDbModels.map { model ->
                    val segments = model.segments
                    // Each row needs at least one segment: segments[0] on an empty list throws,
                    // and the map turns that into an error of the whole Single rather than a
                    // skipped row.
                    val firstSegment = segments[0]
                    val lastSegment = segments.last()

                    // For complex routes the destination is taken from the last segment
                    val placeCodes = mutableListOf(firstSegment.origin to firstSegment.originType)
                    // For a plain round trip MOW→LED, LED→MOW the item shows MOW and LED; a
                    // complex MOW→LED, LED→KZN shows MOW and KZN.
                    if (model.isComplex) {
                        placeCodes.add(lastSegment.destination to lastSegment.destinationType)
                    } else {
                        placeCodes.add(firstSegment.destination to firstSegment.destinationType)
                    }

                    // Each lookup blocks the mapping thread with blockingGet, so n rows mean 2n
                    // lookups one after another; the default item keeps toSingle from failing on
                    // an empty result.
                    val places = placeCodes.map { (code, type) ->
                        val place = viewModelFactory.placesRepository.getPlace(PlaceParams(code, type))
                                .defaultIfEmpty(PlaceAutocompleteItem.emptyData())
                                .toSingle()
                                .blockingGet()
                        // The raw code, for example MOW, is shown when the found place has no
                        // name.
                        place.name ?: code
                    }

                    // A single-segment row yields one date, any longer one yields the first and
                    // last; middle segments of a complex route give no date.
                    val dateSegments = model.segments
                    val dates = mutableListOf(dateSegments[0].date)
                    if (dateSegments.size > 1) {
                        dates.add(dateSegments.last().date)
                    }

                    val now = Calendar.getInstance()
                    now.timeInMillis = System.currentTimeMillis()
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val departDateCalendar = Calendar.getInstance()
                    // A search is outdated when its departure date can't be parsed or lies before the date shift line
                    val isActual = try {
                        // Only the first segment's date decides; SimpleDateFormat is lenient by
                        // default, so a value like month 13 rolls over instead of throwing.
                        departDateCalendar.time = dateFormat.parse(model.segments[0].date)
                        !DateUtils.isDateBeforeDateShiftLine(departDateCalendar)
                    } catch (e: ParseException) {
                        // The parse error is only logged; the row is still shown, flagged as
                        // outdated.
                        Timber.e(e)
                        false
                    }

                    // The item gets !isActual, so true means outdated; a row with null passengers
                    // gets Passengers(1, 0, 0).
                    HistoryViewModelItem(
                            model.id,
                            model.serverId,
                            places,
                            dates,
                            model.price,
                            model.tripClass,
                            !isActual,
                            model.isComplex,
                            model.passengers ?: Passengers(1, 0, 0)
                    )
                }
                HistoryViewModel(items.filter { it.places.size >= 2 && it.dates.isNotEmpty() })
            }

    /**
     * The search of a history row, in the app's current currency; fails when the row is gone.
     */
    fun loadSearchParams(databaseItemId: Long): Single<SearchParams> =
        Single.fromCallable {
            // A missing row gives null, which becomes NoSuchElementException and is delivered by
            // fromCallable as the Single's error.
            historyRepository.historyModel.getById(databaseItemId) as HistoryDbModel?
                ?: throw NoSuchElementException("No history item $databaseItemId")
        }.map(ToSearchParams(this))

    /**
     * Removes a search from the history on the device and, for a logged in user, from the
     * account's history too: the account has no call to remove one search ([serverItemId]), so
     * the history left on the device replaces it.
     */
    fun removeHistoryItem(databaseItemId: Long, serverItemId: Long): Completable =
        Completable.fromAction(RemoveHistoryItemAction(this, databaseItemId))
            .andThen(historyRepository.uploadLocalHistory())

    /**
     * Clears the account's history (for a logged in user), then the history on the device.
     */
    fun clearHistory(): Completable =
        Single.fromCallable { profileStorage.isLoggedIn }
            .flatMapCompletable(ClearHistoryIfLoggedIn(this))
            .andThen(Completable.fromAction { ClearLocalHistory(this).invoke() })
}
