package cyvatix.profile.old.screen.settings

import ru.cyvatix.statistics.AsAppStatistics

/**
 * Gives the settings screens the statistics they report setting changes to.
 */
class SettingsStatsInteractor(val asAppStatistics: AsAppStatistics)
