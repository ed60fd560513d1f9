/*
 * Keeps the partner list in the database, replacing the whole table on every non-empty write. An
 * update run chains this package's helpers in order: read stored rows, seed from the asset if
 * empty, continue only if a day has passed, then fetch and write. The timestamp is saved only when
 * the write returns true. The disposable field holds the current run so that the next start can
 * cancel it.
 */
package ru.cyvatix.repositories.partners

import android.content.SharedPreferences
import android.content.res.AssetManager
import cyvatix.common.database.exceptions.DatabaseException
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposables
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.api.mobileinfo.model.PartnerApiModel
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.model.PartnersDatabaseModel
import ru.cyvatix.db.objects.PartnerDbModel

class PartnersInfoRepository(
    val sharedPreferences: SharedPreferences,
    val mobileInfoService: MobileInfoApi.Service,
    val assets: AssetManager,
    dbManager: CyvatixDbManager
) {
    val partnersModel: PartnersDatabaseModel = dbManager.partnersDatabaseModel
    var disposable: Disposable = Disposables.empty()

    fun writePartnersToDatabase(partnerList: List<PartnerApiModel>): Boolean {
        // An empty list returns false before touching the table, so stored partners are kept.
        if (partnerList.isEmpty()) return false
        return try {
            // If every partner fails isValid, the table is still flushed and left empty, and true
            // is returned.
            val dbModels = convertToDbModel(partnerList.filter { it.isValid() })
            partnersModel.flush()
            partnersModel.addAll(dbModels)
            true
        } catch (e: DatabaseException) {
            false
        }
    }

    fun convertToDbModel(partnerList: List<PartnerApiModel>): List<PartnerDbModel> {
        return partnerList.map {
            it.run {
                // Phone numbers and emails are each joined with ';' into one column; a null list
                // stays null.
                PartnerDbModel(
                    gateId = id,
                    label = label,
                    phoneNumbers = phoneNumbers?.joinToString(";"),
                    emails = emails?.joinToString(";"),
                    helpLink = helplink,
                    workingHours = workingHours
                )
            }
        }
    }

    /**
     * Seeds the partners from the bundled asset when none are stored, then, at most once a day,
     * replaces them with the server's. Runs in the background; a new call cancels the running one
     * and failures are only logged.
     */
    fun startUpdatePartnersTask() {
        disposable.dispose()
        disposable = Single.fromCallable<List<*>> { partnersModel.all.toList() }
            .doOnSuccess(PartnersFromAssetsLoader(this))
            .filter(PartnersUpdateDuePredicate(this))
            .flatMap(PartnersFetchFunction(this))
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateTimestampSaver(this), PartnersErrorLogger)
    }
}
