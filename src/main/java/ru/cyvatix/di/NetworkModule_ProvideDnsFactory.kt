package ru.cyvatix.di

import com.calbelor.api.CalbelorApi
import com.calbelor.sdk.di.CalbelorSdkModule
import com.calbelor.sdk.impl.CurrencyRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.api.AsDns

/**
 * classId chooses what get() builds: 0 (NetworkModule constructor) the Dns of the app's clients,
 * which is the AsDns; 1 (CalbelorSdkModule constructor) the hotels SDK's CurrencyRepository.
 */
class NetworkModule_ProvideDnsFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val provider: Provider<*>
) : Factory<Any> {

  constructor(module: NetworkModule, asDnsProvider: Provider<*>) : this(0, module, asDnsProvider)

  constructor(module: CalbelorSdkModule, calbelorApiProvider: Provider<*>) : this(1, module, calbelorApiProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> provider.get() as AsDns
      else -> CurrencyRepositoryImpl(provider.get() as CalbelorApi)
    }
  }
}
