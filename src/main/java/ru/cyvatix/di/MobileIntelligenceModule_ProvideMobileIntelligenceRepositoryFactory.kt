/*
 * Builds a new MobileIntelligenceRepository on each get() from four providers: the Application,
 * the MobileIntelligenceApi service, a ClientInfo.Builder and the CurrenciesRepository.
 */
package ru.cyvatix.di

import android.app.Application
import cyvatix.common.currencies.CurrenciesRepository
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceApi
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.core.clientinfo.ClientInfo

class MobileIntelligenceModule_ProvideMobileIntelligenceRepositoryFactory(
	val appProvider: Provider<Application>,
	val serviceProvider: Provider<MobileIntelligenceApi.Service>,
	val clientInfoBuilderProvider: Provider<ClientInfo.Builder>,
	val currenciesRepositoryProvider: Provider<CurrenciesRepository>,
) : Factory<Any> {

	/**
	 * The providers are read in constructor-argument order, so any that create their value lazily
	 * run in that order on every call.
	 */
	override fun get() = MobileIntelligenceRepository(
		appProvider.get(),
		serviceProvider.get(),
		clientInfoBuilderProvider.get(),
		currenciesRepositoryProvider.get(),
	)
}
