package ru.cyvatix.di

import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import okhttp3.Interceptor

/**
 * The network bindings. The services and clients are built by the NetworkModule_Provide*Factory
 * classes; the header interceptor is made here.
 */
open class NetworkModule {

    /**
     * Adds the Client-Device-Info header to every request.
     */
    open fun provideClientDeviceInfoHeaderInterceptor(
        clientDeviceInfoHeaderBuilder: ClientDeviceInfoHeaderBuilder
    ): Interceptor = `NetworkModule$provideClientDeviceInfoHeaderInterceptor$1`(clientDeviceInfoHeaderBuilder)
}
