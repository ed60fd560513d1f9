/*
 * Turns an additional service type into display text by reading the string resource whose id is
 * the type's title extension. Because it implements Function1, it can be passed anywhere a (type)
 * -> String lambda is expected.
 */
package cyvatix.flights.booking.assisted.booking.model

import android.content.res.Resources
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures.AdditionalServiceType
import cyvatix.flights.booking.assisted.util.title

class UnavailableAdditionalFeatureTitleMapper(
    private val resources: Resources
) : Function1<AdditionalServiceType, String> {

    override operator fun invoke(type: AdditionalServiceType): String =
        resources.getString(type.title)
}
