/*
 * Sets up the application: picks the main tabs and, when the process starts, activates analytics
 * with activity tracking and starts push notifications with keys read from string resources.
 */
package com.quaberen.travel.app

import com.onesignal.OneSignal
import com.quaberen.travel.sdk.Config
import com.quaberen.travel.sdk.TravelApp
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import ru.bruimafia.officialtickets.R

class App : TravelApp() {

    val config = Config(
        tabs = setOf(
            Config.Tab.Flights,
            Config.Tab.Hotels,
            Config.Tab.RentalCars(url = "https://tp.media/r?marker=YOUR_MARKER&p=3555&u=https%3A%2F%2Fwww.discovercars.com%2F"),
            Config.Tab.AppInfo
        )
    )

    override fun onCreate() {
        super.onCreate()

        // This local config hides the tab config field and only carries the analytics key;
        // super.onCreate has already run.
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_api)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        OneSignal.logCatLevel = OneSignal.LOG_LEVEL.VERBOSE
        OneSignal.visualLogLevel = OneSignal.LOG_LEVEL.NONE
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
    }

}
