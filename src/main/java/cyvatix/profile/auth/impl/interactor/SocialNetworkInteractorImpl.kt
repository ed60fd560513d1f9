/*
 * Builds the sign-in network list again on each read, from the current locale and the device's
 * Play Services state. A regional prefix is chosen first and the remaining known networks follow
 * in a fixed order. Google is then dropped if Play Services are missing, and the short list takes
 * the head of the result.
 */
package cyvatix.profile.auth.impl.interactor

import com.ixdelia.utils.AppBuildInfo
import cyvatix.common.locale.LocaleRepository
import cyvatix.profile.auth.api.SocialNetworkInteractor
import cyvatix.profile.auth.impl.SocialNetworksLocatorImpl.Companion.FACEBOOK
import cyvatix.profile.auth.impl.SocialNetworksLocatorImpl.Companion.GOOGLE
import cyvatix.profile.auth.impl.SocialNetworksLocatorImpl.Companion.LINE
import cyvatix.profile.auth.impl.SocialNetworksLocatorImpl.Companion.VK
import cyvatix.profile.auth.impl.SocialNetworksLocatorImpl.Companion.WECHAT
import ru.cyvatix.source.DeviceDataProvider

/**
 * Orders the networks by the user's region: the networks popular there come first. Google is
 * offered only where Play Services are available. The short list holds the first
 * SHORT_LIST_SIZE networks of the full one.
 */
class SocialNetworkInteractorImpl(
    private val buildInfo: AppBuildInfo,
    private val deviceDataProvider: DeviceDataProvider,
    private val localeRepository: LocaleRepository
) : SocialNetworkInteractor {

    override val authNetworks: List<String>
        get() {
            val regional = when {
                // A Russian region or a Russian language both match; the other branches check the
                // region only.
                localeRepository.isRegionEquals("ru") || localeRepository.isLanguageEquals("ru") ->
                    listOf(VK, GOOGLE, FACEBOOK)
                localeRepository.isRegionEquals("cn") -> listOf(WECHAT, GOOGLE, FACEBOOK)
                localeRepository.isRegionEquals("jp") || localeRepository.isRegionEquals("th") ||
                    localeRepository.isRegionEquals("tw") -> listOf(LINE, GOOGLE, FACEBOOK)
                else -> listOf(GOOGLE, FACEBOOK)
            }
            // List minus list drops each regional network, so none appears twice; for cn this
            // leaves VK, LINE.
            val others = listOf(GOOGLE, FACEBOOK, VK, LINE, WECHAT) - regional
            val googleAvailable = deviceDataProvider.googlePlayServicesAvailable()
            // For jp without Play Services: LINE, FACEBOOK, VK, WECHAT, so the short list is LINE,
            // FACEBOOK.
            return (regional + others).filter { it != GOOGLE || googleAvailable }
        }

    override val authNetworkShortList: List<String>
        get() = authNetworks.take(SHORT_LIST_SIZE)

    private companion object {
        const val SHORT_LIST_SIZE = 2
    }
}
