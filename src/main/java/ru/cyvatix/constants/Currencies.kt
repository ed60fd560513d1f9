package ru.cyvatix.constants

import ru.cyvatix.dependencies.CyvatixDependencies

/**
 * The currency prices are asked in.
 */
object Currencies {

    /**
     * The currency the user chose in the settings (the device country's currency until then).
     */
    @JvmStatic
    fun getDefaultCurrency(): String = CyvatixDependencies.dependencies.appPreferences().currency.get()
}
