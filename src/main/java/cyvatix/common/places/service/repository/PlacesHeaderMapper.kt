/*
 * Turns a head response into header data by reading its headers with a fixed date-time pattern,
 * the first step of the update chain.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.header.PlacesHeaderApiUtils
import cyvatix.common.places.service.header.PlacesInfoHeaderData
import io.reactivex.functions.Function
import retrofit2.Response

object PlacesHeaderMapper : Function<Response<*>, PlacesInfoHeaderData> {
    override fun apply(response: Response<*>): PlacesInfoHeaderData
            = PlacesHeaderApiUtils.getHeaderData(response, "yyyy-MM-dd'T'HH:mm:ssZ")
}
