package cyvatix.profile.home.settings

/**
 * A tap on the currency setting.
 */
object CurrencyClicked : SettingsAction()

/**
 * A tap on the region setting.
 */
object RegionClicked : SettingsAction()

/**
 * A tap on the citizenship setting.
 */
object CitizenshipClicked : SettingsAction()

/**
 * A tap on the unit system setting.
 */
object UnitSystemClicked : SettingsAction()

/**
 * A tap on the prices display setting.
 */
object PricesDisplayClicked : SettingsAction()

/**
 * A tap on the notification settings.
 */
object NotificationSettingsClicked : SettingsAction()

/**
 * A tap on the personal data settings.
 */
object SafetyDataClicked : SettingsAction()
