/*
 * An RxJava Action whose run does nothing, usable wherever an Action is required.
 */
package ru.cyvatix.screen.airportselector.countryselector

import io.reactivex.functions.Action

internal object CountrySelectorNoOpAction : Action {
    @Throws(Exception::class)
    override fun run() {
    }
}
