/*
 * Records which known apps of four kinds are installed, by asking the package manager about each
 * candidate's package name. Each list defaults to empty. PropertyTracker sends each list as the
 * entries' lowercase enum names.
 */
package cyvatix.common.statistics.propertytracker.params

import android.content.Context
import android.content.pm.PackageManager

/**
 * Which of the known apps of each kind are installed on the device.
 */
data class ExternalAppsParams(
    val airlineApps: List<ExternalApp> = emptyList(),
    val socialApps: List<ExternalApp> = emptyList(),
    val messengerApps: List<ExternalApp> = emptyList(),
    val travelApps: List<ExternalApp> = emptyList()
) {

    /**
     * [packageName] is the id looked up on the device, while the lowercased enum name is what
     * analytics receives. Renaming an entry changes the reported text even though the package
     * stays the same.
     */
    enum class ExternalApp(val packageName: String) {
        AEROFLOT("ru.aeroflot"),
        AGODA("com.agoda.mobile.consumer"),
        AIRBN("com.airbnb.android"),
        ANYWAY("ru.anywayanyday.android"),
        BOOKING("com.booking"),
        BOOKINGNOW("com.booking.now"),
        CALBELOR("com.calbelor.android"),
        EMIRATES("com.emirates.ek.android"),
        EXPEDIA("com.expedia.bookings"),
        FACEBOOK_MESSENGER("com.facebook.orca"),
        FACEBOOK_MESSENGER_LITE("com.facebook.mlite"),
        HOTELSCOM("com.hcom.android"),
        HOTELTONIGHT("com.hoteltonight.android.prod"),
        HRS("com.hrs.b2c.android"),
        HRS_B2("com.hrs.b2b.android"),
        HRS_HOLIDAYS("com.hrs.holidays.android"),
        KAYAK("com.kayak.android"),
        KUPIBILET("ru.kupibilet.app"),
        LEVEL_TRAVEL("travel.level.app"),
        LINE("jp.naver.line.android"),
        MOMONDO("com.momondo.flightsearch"),
        ODNOKLASSNIKI("ru.ok.android"),
        OKTOGO("ru.oktogo.app"),
        ONETWOTRIP("com.onetwotrip"),
        OSTROVOK("ru.ostrovok.android"),
        OZON_TRAVEL("ru.ozon.travel"),
        POBEDA("ru.pobeda.app"),
        ROOMGURU("com.roomguru.app"),
        S7("ru.s7.android"),
        SKYSCANNER("net.skyscanner.android.main"),
        SLETAT_RU("ru.sletat.app"),
        TRAVELATA("ru.travelata.app"),
        TRIPADVISOR("com.tripadvisor.tripadvisor"),
        TRIVAGO("com.trivago"),
        TUTU_RU("ru.tutu.tutu"),
        TWITTER("com.twitter.android"),
        URAL_AIRLINES("ru.uralairlines.app"),
        UTAIR("ru.utair.android"),
        VKARMANE("ru.vkarmane"),
        VKONTAKTE("com.vkontakte.android"),
        WECHAT("com.tencent.mm"),
        WEGO("com.wego.android"),
        YANDEX_FLIGHTS("ru.yandex.avia"),
        ZENHOTELS("com.zenhotels.android")
    }

    companion object {
        /**
         * Those of [apps] whose package is installed.
         */
        fun installedApps(context: Context, vararg apps: ExternalApp): List<ExternalApp> =
            apps.filter { app ->
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, and that case maps to false; any other exception is not caught
                    // and leaves the filter. The order of [apps] is kept, and an app passed twice
                    // appears twice in the result.
                    context.packageManager.getPackageInfo(app.packageName, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
    }
}
