/*
 * Whatever region name comes in, returns the default locale's display country, capitalized.
 */
package cyvatix.profile.old.screen.settings

import io.reactivex.functions.Function

import java.util.Locale

object RegionNameMapper : Function<String, String> {

    override fun apply(oldRegionName: String): String = Locale.getDefault().run {
        displayCountry.capitalize()
    }
}
