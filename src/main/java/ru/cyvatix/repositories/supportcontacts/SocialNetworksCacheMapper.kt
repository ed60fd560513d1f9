/*
 * Converts API social network models into domain networks by matching each model's code against
 * the two known metadata entries, then stores the result as a side effect: it overwrites the
 * repository cache and pushes the list to the repository relay.
 */
package ru.cyvatix.repositories.supportcontacts

import io.reactivex.functions.Function
import ru.cyvatix.api.mobileinfo.model.SocialNetworkApiModel
import ru.cyvatix.repositories.supportcontacts.model.SupportSocialNetwork
import timber.log.Timber

class SocialNetworksCacheMapper(
        private val repository: SupportSocialNetworksRepository
) : Function<List<SocialNetworkApiModel>, List<SupportSocialNetwork>> {

    override fun apply(networks: List<SocialNetworkApiModel>): List<SupportSocialNetwork> {
        return networks.mapNotNull { model ->
            val code = model.code
            val url = model.url
            when {
                code == SupportSocialNetwork.Metadata.VK.code -> {
                    SupportSocialNetwork(SupportSocialNetwork.Metadata.VK, url)
                }
                code == SupportSocialNetwork.Metadata.FACEBOOK.code -> {
                    SupportSocialNetwork(SupportSocialNetwork.Metadata.FACEBOOK, url)
                }
                else -> {
                    // Codes matching neither entry end here and, returning null, are dropped by
                    // mapNotNull, so the output can be shorter than the input or empty.
                    Timber.e("Unknown network metadata: metadata")
                    null
                }
            }
        }
                .also {
                    repository.cache = it
                    repository.cacheRelay.accept(it)
                }
    }
}
