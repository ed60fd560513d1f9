package ru.cyvatix.api.scripts

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import ru.cyvatix.api.scripts.model.GateScripts

/**
 * Scripts the in-app browser runs on agencies' pages: tracking scripts after a booking page loads
 * and filling scripts that put passenger data into the agency's form.
 */
interface GateScriptsService {

    @GET("gate_scripts")
    fun getGateScripts(): Single<List<GateScripts>>

    /**
     * Only the headers, to see when the scripts last changed.
     */
    @HEAD("gate_scripts")
    fun getGateScriptsHead(): Single<Response<Void>>
}
