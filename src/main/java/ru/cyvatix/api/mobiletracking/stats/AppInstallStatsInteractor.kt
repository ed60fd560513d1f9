package ru.cyvatix.api.mobiletracking.stats

import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.common.statistics.propertytracker.PropertyUpdateAction
import cyvatix.common.statistics.propertytracker.params.ConversionParams
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * Turns the AppsFlyer conversion data of the install into the user properties of the statistics.
 */
class AppInstallStatsInteractor(private val propertyTracker: PropertyTracker) {

    /**
     * @param parameters conversion data as AppsFlyer gives it
     * @param installTimestamp time of the first launch, in milliseconds (0 when unknown)
     * @param installVersion app version of the first launch
     */
    fun addAppsFlyerInstalledUserProperties(
        parameters: Map<String, String>,
        installTimestamp: Long,
        installVersion: String
    ) {
        val conversionParams = ConversionParams(
            agency = parameters[KEY_AGENCY],
            campaign = parameters[KEY_CAMPAIGN],
            installDate = parameters[KEY_INSTALL_TIME]?.let(::parseInstallTime),
            deeplink = !parameters[KEY_DEEPLINK].isNullOrEmpty(),
            isInstant = parameters[KEY_IS_INSTANT]?.toBoolean() ?: false,
            installType = parameters[KEY_STATUS],
            marker = parameters[KEY_MARKER],
            mediaSource = parameters[KEY_MEDIA_SOURCE],
            startDate = installTimestamp.takeIf { it > 0 }?.let {
                LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
            },
            startVersion = installVersion.takeIf { it.isNotEmpty() }
        )
        propertyTracker.track(PropertyUpdateAction.ConversionParamsReceived(conversionParams))
    }

    /**
     * AppsFlyer gives the install time in UTC, as "2020-01-31 12:34:56.789"; it is turned into
     * the device's local time.
     */
    private fun parseInstallTime(value: String): LocalDateTime? =
        try {
            LocalDateTime.parse(value.take(INSTALL_TIME_PATTERN.length), INSTALL_TIME_FORMATTER)
                .atOffset(ZoneOffset.UTC)
                .atZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
        } catch (e: DateTimeParseException) {
            null
        }

    companion object {
        private const val KEY_AGENCY = "af_prt"
        private const val KEY_CAMPAIGN = "campaign"
        private const val KEY_INSTALL_TIME = "install_time"
        private const val KEY_DEEPLINK = "af_dp"
        private const val KEY_IS_INSTANT = "is_instant"
        private const val KEY_STATUS = "af_status"
        private const val KEY_MARKER = "marker"
        private const val KEY_MEDIA_SOURCE = "media_source"
        private const val INSTALL_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
        private val INSTALL_TIME_FORMATTER = DateTimeFormatter.ofPattern(INSTALL_TIME_PATTERN)
    }
}
