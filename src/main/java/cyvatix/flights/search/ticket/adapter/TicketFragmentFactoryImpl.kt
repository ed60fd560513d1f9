/*
 * Builds ticket fragments by assembling a Dagger component for each screen and handing it to the
 * new fragment. create picks the search v2 or v1 component from the SEARCH_V2 feature flag, and
 * createSubscription always builds the subscription component. Every component gets a module
 * carrying the screen's params plus a dependencies object looked up on the Application by the
 * private findDependencies helper. That helper casts the Application to HasComponentDependencies
 * and throws IllegalStateException when no registered dependencies match the requested type.
 */
package cyvatix.flights.search.ticket.adapter

import android.app.Application
import androidx.fragment.app.Fragment
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.di.android.HasComponentDependencies
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.ticket.TicketInitialDependencies
import cyvatix.flights.search.ticket.adapter.v1.di.DaggerSubscriptionTicketAdapterComponent
import cyvatix.flights.search.ticket.adapter.v1.di.DaggerTicketAdapterV1Component
import cyvatix.flights.search.ticket.adapter.v1.di.SubscriptionTicketAdapterDependencies
import cyvatix.flights.search.ticket.adapter.v1.di.SubscriptionTicketAdapterModule
import cyvatix.flights.search.ticket.adapter.v1.di.TicketAdapterV1Dependencies
import cyvatix.flights.search.ticket.adapter.v1.di.TicketAdapterV1Module
import cyvatix.flights.search.ticket.adapter.v2.di.DaggerTicketAdapterV2Component
import cyvatix.flights.search.ticket.adapter.v2.di.TicketAdapterV2Dependencies
import cyvatix.flights.search.ticket.adapter.v2.di.TicketAdapterV2Module
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.presentation.SubscriptionTicketFragment
import cyvatix.flights.search.ticket.presentation.TicketFragment
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import ru.cyvatix.core.search.`object`.Proposal

class TicketFragmentFactoryImpl(
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val application: Application
) : TicketFragmentFactory {

    override fun create(initialParams: TicketInitialParams, proposal: Proposal?): Fragment {
        // The flag is read on every call, so fragments created before and after a flag change can
        // get different components; the v2 module receives only the params, leaving the proposal
        // unused.
        val factory: TicketInitialDependencies = if (featureFlagsRepository.isEnabled(FeatureFlag.SEARCH_V2)) {
            val module = TicketAdapterV2Module(initialParams)
            val dependencies = application.findDependencies<TicketAdapterV2Dependencies>()
            DaggerTicketAdapterV2Component.builder()
                .ticketAdapterV2Module(module)
                .ticketAdapterV2Dependencies(dependencies)
                .build()
        } else {
            // Only the v1 module carries the proposal, which may be null when the caller passes
            // none.
            val module = TicketAdapterV1Module(initialParams, proposal)
            val dependencies = application.findDependencies<TicketAdapterV1Dependencies>()
            DaggerTicketAdapterV1Component.builder()
                .ticketAdapterV1Dependencies(dependencies)
                .ticketAdapterV1Module(module)
                .build()
        }

        val fragment = TicketFragment()
        // The fragment gets its params and component through a snapshot rather than constructor
        // arguments, keyed by the origin of the ticket sign.
        fragment._snapshot = TicketFragment.Snapshot(initialParams, factory)
        fragment._snapshotKey = initialParams.ticketSign.origin
        return fragment
    }

    override fun createSubscription(params: TicketInitialParams?, subscriptionId: String): Fragment {
        // requireNotNull throws IllegalArgumentException for null params before any component is
        // built, so despite the nullable type a value is required.
        val module = SubscriptionTicketAdapterModule(
            initialParams = requireNotNull(params),
            subscriptionId = subscriptionId
        )

        val dependencies = application.findDependencies<SubscriptionTicketAdapterDependencies>()

        val component = DaggerSubscriptionTicketAdapterComponent.builder()
            .subscriptionTicketAdapterModule(module)
            .subscriptionTicketAdapterDependencies(dependencies)
            .build()

        // Unlike create, the params, subscription id and component are set as separate properties
        // on the fragment.
        return SubscriptionTicketFragment().apply {
            initialParams = requireNotNull(params)
            this.subscriptionId = subscriptionId
            ticketDependencies = component
        }
    }

    /**
     * A null fragment fails the type check and yields false.
     */
    override fun isTicketFragment(fragment: Fragment?): Boolean =
        fragment is TicketFragment
}

// Looks up the first registered component dependencies of the requested type
private inline fun <reified T : ComponentDependencies> Application.findDependencies(): T =
    (this as HasComponentDependencies).dependencies.firstOrNull { it is T } as? T
        ?: throw IllegalStateException("Dependencies ${T::class.java.name} not found in $this")
