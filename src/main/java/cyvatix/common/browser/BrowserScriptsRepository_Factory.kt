/*
 * A Dagger factory that builds one of five objects from a single provider. It picks the type by
 * classId and casts the provider's value to the type that the object needs.
 */
package cyvatix.common.browser

import cyvatix.common.database.DatabaseApi
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorRouter
import cyvatix.flights.search.engine.processing.proposalselector.GetProposalSelectorUseCase
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.modification.RemoveOutdatedModifier

// Serves several bindings, chosen by classId; 0 builds the scripts repository
class BrowserScriptsRepository_Factory(
	private val browserApiProvider: Provider<*>,
	private val classId: Int,
) : Factory<Any> {

	/**
	 * classId 1 to 3 build a NetworkErrorRouter, a GetProposalSelectorUseCase and a contact
	 * support history DAO. Any other value, negatives included, builds a RemoveOutdatedModifier. A
	 * provider value of the wrong type fails with ClassCastException.
	 */
	override fun get(): Any = when (classId) {
		0 -> BrowserScriptsRepository(
			browserApi = browserApiProvider.get() as BrowserApi,
		)
		1 -> NetworkErrorRouter(browserApiProvider.get() as AppRouter)
		2 -> GetProposalSelectorUseCase(browserApiProvider.get() as GetGatesDowngradeOptionsUseCase)
		3 -> {
			val databaseApi = browserApiProvider.get() as DatabaseApi
			val dao: FindTicketContactSupportHistoryDao = databaseApi.contactSupportHistoryDao()
			// Throws NullPointerException with this message if the database returns no DAO.
			Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
			dao
		}
		else -> RemoveOutdatedModifier(browserApiProvider.get() as AllSubscriptionsCommonRepository)
	}
}
