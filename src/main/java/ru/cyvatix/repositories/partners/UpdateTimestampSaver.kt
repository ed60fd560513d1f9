/*
 * Saves the current time as the partners update timestamp only when the write reported true, so a
 * failed write is attempted again next run.
 */
package ru.cyvatix.repositories.partners

import io.reactivex.functions.Consumer

class UpdateTimestampSaver(private val repository: PartnersInfoRepository) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        if (t) {
            repository.sharedPreferences
                    .edit()
                    .putLong("PARTNERS_UPDATED_TIMESTAMP", System.currentTimeMillis())
                    .apply()
        }
    }

}
