package cyvatix.profile.findticket.data.datasource

import com.ixdelia.utils.resources.StringProvider

/**
 * Gives the support comment the strings that format each session log entry.
 */
class EventTagFormatDataSource(val stringProvider: StringProvider)
