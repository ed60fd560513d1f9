/*
 * Gets the AutofillApi service by passing the interceptor from the provider, typed as a plain
 * Interceptor, to AutofillApi.getService on each get().
 */
package ru.cyvatix.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor
import ru.cyvatix.api.autofill.AutofillApi

class NetworkModule_ProvideAutofillServiceFactory(
    val module: NetworkModule,
    val loggingInterceptorProvider: Provider<Interceptor>,
) : Factory<Any> {
    override fun get(): AutofillApi.Service {
        return AutofillApi.getService(loggingInterceptorProvider.get())
    }
}
