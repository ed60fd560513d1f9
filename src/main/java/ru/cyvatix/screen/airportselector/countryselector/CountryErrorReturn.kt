package ru.cyvatix.screen.airportselector.countryselector

import io.reactivex.functions.Function
import ru.cyvatix.screen.airportselector.countryselector.model.CountryItem

/**
 * Replaces a failed price load with an empty list, so the screen still shows the top cities.
 */
internal class CountryErrorReturn private constructor() : Function<Throwable, List<CountryItem>> {

    override fun apply(error: Throwable): List<CountryItem> = emptyList()

    companion object {
        @JvmField
        val INSTANCE = CountryErrorReturn()
    }
}
