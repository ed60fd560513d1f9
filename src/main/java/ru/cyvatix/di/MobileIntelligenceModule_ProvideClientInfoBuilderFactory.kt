/*
 * Produces a ClientInfo.Builder by passing the Application from the provider to
 * CoreCyvatixUtils.createClientInfoBuilder, and reads the provider again on every get() call.
 */
package ru.cyvatix.di

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.core.clientinfo.ClientInfo
import ru.cyvatix.core.utils.CoreCyvatixUtils

class MobileIntelligenceModule_ProvideClientInfoBuilderFactory(val appProvider: Provider<Application>) : Factory<Any> {
	override fun get(): ClientInfo.Builder = CoreCyvatixUtils.createClientInfoBuilder(appProvider.get())
}
