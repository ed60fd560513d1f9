package ru.cyvatix.ottoevents.stats

/**
 * An error to be counted by the statistics; errorType tells what failed.
 */
class StatsGeneralErrorEvent(@JvmField val errorType: String)
