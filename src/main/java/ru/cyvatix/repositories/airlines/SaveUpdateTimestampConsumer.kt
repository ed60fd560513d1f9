/*
 * Records the current time under AIRLINES_UPDATED_TIMESTAMP only after a successful write, so a
 * failed or empty update is retried on the next call.
 */
package ru.cyvatix.repositories.airlines

import io.reactivex.functions.Consumer

class SaveUpdateTimestampConsumer(private val repository: AirlinesInfoRepository) : Consumer<Boolean> {

    override fun accept(result: Boolean) {
        if (result) {
            repository.sharedPreferences
                    .edit()
                    .putLong("AIRLINES_UPDATED_TIMESTAMP", System.currentTimeMillis())
                    .apply()
        }
    }
}
