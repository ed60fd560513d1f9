package ru.cyvatix.repositories.scripts

import io.reactivex.Single
import ru.cyvatix.api.scripts.GateScriptsService

/**
 * When the gate scripts last changed on the server, from the Last-Modified header; 0 when the
 * server does not tell.
 */
class GateScriptsTimeRepository(private val service: GateScriptsService) {

    fun getLastModifiedTime(): Single<Long> =
        service.getGateScriptsHead()
            .map { response -> response.headers().getDate("Last-Modified")?.time ?: 0L }
}
