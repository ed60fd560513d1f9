package cyvatix.flights.search.gatesdowngrade.repository

import cyvatix.flights.search.gatesdowngrade.model.DowngradeOptions

/**
 * Gates whose proposals are shown only when no other gate sells the ticket, read from the remote
 * config; null when the config holds no valid options.
 */
interface GatesDowngradeRepository {
    fun getOptions(): DowngradeOptions?
}
