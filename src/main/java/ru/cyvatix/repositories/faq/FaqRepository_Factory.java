/*
 * Dagger factory that builds a new FaqRepository on every get(). It asks the database-manager and
 * mobile-info-service providers for their values at that moment, so any sharing of instances
 * depends on those providers.
 */
package ru.cyvatix.repositories.faq;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.mobileinfo.MobileInfoApi;
import ru.cyvatix.db.CyvatixDbManager;

public final class FaqRepository_Factory implements Factory {
	public final Provider<CyvatixDbManager> cyvatixDbManagerProvider;
	public final Provider<MobileInfoApi.Service> mobileInfoServiceProvider;

	public FaqRepository_Factory(Provider<CyvatixDbManager> cyvatixDbManagerProvider, Provider<MobileInfoApi.Service> mobileInfoServiceProvider) {
		this.cyvatixDbManagerProvider = cyvatixDbManagerProvider;
		this.mobileInfoServiceProvider = mobileInfoServiceProvider;
	}

	@Override
	public Object get() {
		return new FaqRepository(cyvatixDbManagerProvider.get(), mobileInfoServiceProvider.get());
	}
}
