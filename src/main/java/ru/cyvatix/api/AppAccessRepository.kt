/*
 * Holds an app-restriction flag that starts false and that restrict() turns true; the relay
 * replays the latest value to new subscribers.
 */
package ru.cyvatix.api

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class AppAccessRepository {
    private val appRestricted = BehaviorRelay.createDefault(false)

    val isAppRestricted: Boolean
        get() = appRestricted.value ?: false

    fun observe() = appRestricted as Observable<Boolean>

    fun restrict() {
        appRestricted.accept(true)
    }
}
