package cyvatix.common.places.service.repository

import cyvatix.common.places.service.db.DatabasePlaceData
import cyvatix.common.places.service.db.PlacesDBHelper
import cyvatix.common.places.service.db.PlacesDatabaseModel
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.locale.LocaleUtil
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.util.isNotNullNorEmpty
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import io.reactivex.Completable

// Places are updated through a temp model:
// - copy the current data into the temp model
// - api: fetch the places
// - default model: flush and write the fetched data, refill it from the temp model if it ends up empty
// - temp model: flush
class PlacesModelsRepository(
    val tmpDbHelper: OrmLiteSqliteOpenHelper,
    val placesService: PlacesService,
    val preferences: AppPreferences
) {
    /**
     * Set once TempPlacesRewriter has the backup in place; cleared after the default rewrite or on
     * rollback.
     */
    var useTempDatabase = false

    /**
     * Null until the places database is opened; the two models must be assigned before any update
     * step runs, or access throws.
     */
    var defaultDbHelper: PlacesDBHelper? = null
    lateinit var defaultModel: PlacesDatabaseModel
    lateinit var tempModel: PlacesDatabaseModel

    /**
     * Runs the steps above when the server's places changed since the last update or came in another language.
     */
    fun startPlacesUpdatingProcess(): Completable = Completable.defer {
        val prevUpdateTime = preferences.placesDBLastUpdateTime.get()
        val locale = LocaleUtil.getServerSupportedLocale()
        placesService.getPlacesHead(locale)
            .map(PlacesHeaderMapper)
            .filter(LastModifiedPredicate(this, prevUpdateTime, locale))
            .doOnSuccess(ServerTimeSaver(this))
            .flatMap(PlacesFetcher(this, locale))
            .filter(NonEmptyPlacesPredicate)
            .doOnSuccess(TempPlacesRewriter(this))
            .doOnSuccess(DefaultPlacesRewriter(this))
            .doOnSuccess(LanguageSaver(this, locale))
            .doOnError(RollbackHandler(this, prevUpdateTime))
            .ignoreElement()
    }

    internal fun rewriteWith(model: PlacesDatabaseModel, list: List<DatabasePlaceData>) {
        // An empty list throws before flush, so the model keeps its old rows and the update chain
        // fails.
        if (list.isNotNullNorEmpty()) {
            model.run {
                flush()
                addAll(list)
            }
        } else {
            throw RuntimeException("cant put data into database")
        }
    }
}
