/*
 * Reads the server id from an addition response. In addItemToHistory, a failed request yields 0
 * instead.
 */
package ru.cyvatix.repositories.history

import io.reactivex.functions.Function
import ru.cyvatix.api.history.entity.HistoryAdditionResponse

internal object HistoryAdditionServerIdMapper : Function<HistoryAdditionResponse, Long> {
    override fun apply(t: HistoryAdditionResponse): Long {
        return t.serverId
    }
}
