/*
 * Keeps autofill gate ids in memory, restored from shared preferences on construction and
 * refreshed from the server. A refresh fetches the full list only when the server's last-modified
 * time is later than the stored timestamp, then persists the list and publishes it to gates.
 */
package ru.cyvatix.repositories.autofill

import android.content.SharedPreferences
import cyvatix.common.places.service.header.PlacesHeaderApiUtils
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.api.mobileinfo.model.AutofillGateId
import timber.log.Timber

class AutofillRepository(
        private val sharedPreferences: SharedPreferences,
        private val mobileInfoService: MobileInfoApi.Service
) {
    var gates: List<AutofillGateId> = emptyList()
        private set

    init {
        // A missing key leaves gates empty, and empty pieces from splitting are dropped, so a
        // stored empty string also yields an empty list.
        sharedPreferences.getString(PREF_AUTOFILL_GATES, null)
                ?.split(",")
                ?.filter { it.isNotEmpty() }
                ?.map(::AutofillGateId)
                ?.let { gates = it }
    }

    // Reloads the gates only when the server list is newer than the last saved timestamp
    fun updateAutofillGates() {
        // Defaults to 0 when nothing was saved, so the first refresh accepts any positive server
        // timestamp.
        val prevUpdateTime = sharedPreferences.getLong(PREF_AUTOFILL_TIMESTAMP, 0L)
        mobileInfoService.getAutofillGatesHead()
                .map { PlacesHeaderApiUtils.getHeaderData(it, "yyyy-MM-dd'T'HH:mm:ssZ") }
                .filter { it.lastModifiedTimestamp > prevUpdateTime }
                .flatMapSingleElement { header ->
                    mobileInfoService.getAutofillGates()
                            .doOnSuccess {
                                // Written only once the gates request succeeds.
                                sharedPreferences.edit()
                                        .putLong(PREF_AUTOFILL_TIMESTAMP, header.lastModifiedTimestamp)
                                        .apply()
                            }
                }
                .doOnSuccess(::saveAutofillGates)
                .subscribe({ gates = it }, Timber::e)
    }

    private fun saveAutofillGates(gates: List<AutofillGateId>) {
        sharedPreferences.edit()
                .putString(PREF_AUTOFILL_GATES, gates.map { it.id }.joinToString(","))
                .apply()
    }

    companion object {
        private const val PREF_AUTOFILL_GATES = "pref_autofill_gates"
        private const val PREF_AUTOFILL_TIMESTAMP = "pref_autofill_timestamp"
    }
}
