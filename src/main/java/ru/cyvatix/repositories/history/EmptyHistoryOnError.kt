/*
 * Turns any failure to load the history into an empty list, so the login sync carries on.
 */
package ru.cyvatix.repositories.history

import io.reactivex.functions.Function
import ru.cyvatix.db.objects.HistoryDbModel

internal object EmptyHistoryOnError : Function<Throwable, List<HistoryDbModel>> {
    override fun apply(t: Throwable): List<HistoryDbModel> {
        return emptyList()
    }
}
