package cyvatix.flights.search.ticket.adapter

import android.app.Application
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import cyvatix.common.di.android.ComponentDependencies

/**
 * What the ticket adapter feature takes from the host graph.
 */
interface TicketAdapterDependencies : ComponentDependencies {
    fun application(): Application
    fun featureFlagsRepository(): FeatureFlagsRepository
}
