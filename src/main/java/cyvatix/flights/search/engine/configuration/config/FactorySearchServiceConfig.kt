/*
 * Builds a search service config in which each non-null setting replaces the default inherited
 * from DefaultSearchServiceConfig, and each null setting keeps that default. The DNS resolver and
 * the referrer always come from the given factory. The factory's create passes null for every
 * setting, so that config matches the defaults apart from dns and referrer.
 */
package cyvatix.flights.search.engine.configuration.config

import cyvatix.flights.search.engine.service.config.Dns
import cyvatix.flights.search.engine.service.config.Logger

import java.net.URL

internal class FactorySearchServiceConfig(
    factory: SearchServiceConfigFactory,
    hostUrl: URL?,
    chunksLimit: Int?,
    logLevel: Logger.Level?,
    clientType: String?,
    readTimeout: org.threeten.bp.Duration?,
    connectTimeout: org.threeten.bp.Duration?,
    totalTimeout: org.threeten.bp.Duration?,
    delay: org.threeten.bp.Duration?,
    connectAttempts: Int?,
    connectAttemptDelay: org.threeten.bp.Duration?
) : DefaultSearchServiceConfig() {
    /**
     * For example, a null hostUrl reads super.hostUrl, so the default host is kept.
     */
    override val hostUrl: URL = hostUrl ?: super.hostUrl

    /**
     * Unlike the other settings, this one stays nullable, so a null default passes through as
     * null.
     */
    override val chunksLimit: Int? = chunksLimit ?: super.chunksLimit

    override val clientType: String = clientType ?: super.clientType

    override val readTimeout: org.threeten.bp.Duration = readTimeout ?: super.readTimeout

    override val connectTimeout: org.threeten.bp.Duration = connectTimeout ?: super.connectTimeout

    override val totalTimeout: org.threeten.bp.Duration = totalTimeout ?: super.totalTimeout

    override val delay: org.threeten.bp.Duration = delay ?: super.delay

    override val connectAttempts: Int = connectAttempts ?: super.connectAttempts

    override val connectAttemptDelay: org.threeten.bp.Duration = connectAttemptDelay ?: super.connectAttemptDelay

    override val dns: Dns = factory.dns

    init {
        // The built header is not kept
        factory.clientDeviceInfoBuilder.build(null)
    }

    override val referrer: String = factory.userIdentificationPrefs.referrer
}
