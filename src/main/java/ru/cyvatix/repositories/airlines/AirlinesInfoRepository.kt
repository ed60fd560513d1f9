/*
 * Holds the airlines store and the dependencies that the helper classes in this package reach
 * through it: assets, shared preferences and the mobile-info service. Asset and server records
 * both go through convertToDbModel and writeAirlinesToDatabase.
 */
package ru.cyvatix.repositories.airlines

import android.content.SharedPreferences
import android.content.res.AssetManager
import cyvatix.common.database.exceptions.DatabaseException
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposables
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.api.mobileinfo.model.AirlineApiModel
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.model.AirlineDbModel
import ru.cyvatix.db.model.AirlinesDatabaseModel

class AirlinesInfoRepository(
    dbManager: CyvatixDbManager,
    val assets: AssetManager,
    val sharedPreferences: SharedPreferences,
    val mobileInfoService: MobileInfoApi.Service
) {

     val airlinesModel: AirlinesDatabaseModel = dbManager.airlinesDataModel
    var disposable: Disposable = Disposables.empty()

    fun convertToDbModel(airlines: List<AirlineApiModel>): List<AirlineDbModel> {
        return airlines.map {
            // Every record gets null as the first argument; the other fields are passed straight
            // from the API model.
            AirlineDbModel(null,
                    it.code,
                    it.name,
                    it.websiteUrl,
                    it.phoneNumber,
                    it.feedback,
                    it.address,
                    it.baggageRulesUrl,
                    it.animalRulesUrl,
                    it.checkinUrl,
                    it.wikiUrl,
                    it.uiColor)
        }
    }

    fun writeAirlinesToDatabase(airlines: List<AirlineDbModel>): Boolean {
        // An empty list writes nothing and returns false, so an empty download never clears the
        // stored rows.
        return if (airlines.isNotEmpty()) {
            try {
                // flush followed by addAll replaces the whole table; a DatabaseException returns
                // false, and SaveUpdateTimestampConsumer then skips the timestamp.
                airlinesModel.flush()
                airlinesModel.addAll(airlines)
                true
            } catch (e: DatabaseException) {
                false
            }
        } else {
            false
        }
    }

    /**
     * Seeds the airlines from the bundled asset when none are stored, then, at most once a day,
     * replaces them with the server's. Runs in the background; a new call cancels the running one
     * and failures are only logged.
     */
    fun startUpdateAirlinesTask() {
        disposable.dispose()
        // Order matters: the seeder sees the stored list, the filter turns the chain empty when
        // the last update was under a day ago, and only then does the download run.
        disposable = Single.fromCallable { airlinesModel.all.toList() }
            .doOnSuccess(AirlinesAssetsSeeder(this))
            .filter(UpdateIntervalPredicate(this))
            .flatMap(LoadAirlinesInfoFunction(this))
            .subscribeOn(Schedulers.io())
            .subscribe(SaveUpdateTimestampConsumer(this), LogAirlinesUpdateErrorConsumer)
    }
}
