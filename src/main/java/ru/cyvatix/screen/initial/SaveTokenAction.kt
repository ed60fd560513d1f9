/*
 * An Rx Action that writes newToken under "current_token", the key TokenRelationsInteractor reads
 * back on the next launch.
 */
package ru.cyvatix.screen.initial

import io.reactivex.functions.Action

class SaveTokenAction(
        private val interactor: TokenRelationsInteractor,
        private val newToken: String
) : Action {

    override fun run() {
        with(interactor) {
            preferences.edit().putString("current_token", newToken).apply()
        }
    }
}
