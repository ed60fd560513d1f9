/*
 * Describes which main tabs the app shows. Because it is a set, listing the same object tab twice
 * has no effect, and the default leaves out rental cars.
 */
package com.quaberen.travel.sdk

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.bruimafia.officialtickets.R

/**
 * Specifies configurable properties of the SDK.
 */
data class Config(
    val tabs: Set<Tab> = setOf(Tab.Flights, Tab.Hotels, Tab.AppInfo)
) {

    sealed class Tab {

        object Flights : Tab()

        object Hotels : Tab()

        /**
         * Browser has no equals, so two instances with the same url both stay in the set.
         */
        open class Browser(
            val url: String,
            @DrawableRes val iconRes: Int,
            @StringRes val labelRes: Int
        ) : Tab()

        class RentalCars(url: String) : Browser(
            url = url,
            iconRes = R.drawable.ic_tab_rental_cars,
            labelRes = ru.cyvatix.core.R.string.nav_rental_cars
        )

        object AppInfo : Tab()

    }

}
