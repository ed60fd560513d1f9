/*
 * Builds the stream of support contacts shown to the user: cached networks first, then the fresh
 * server list, each filtered to networks with an installed app and followed by the email contact.
 */
package ru.cyvatix.repositories.supportcontacts

import cyvatix.common.locale.LocaleUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.repositories.supportcontacts.model.SupportContact
import ru.cyvatix.repositories.supportcontacts.model.SupportSocialNetwork
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.utils.AndroidUtils

class SupportContactsInteractor(
        val repository: SupportSocialNetworksRepository,
        val deviceDataProvider: DeviceDataProvider
) {

    fun getSupportSocialContacts(): Observable<List<SupportContact>> {
        // startWith and onErrorReturnItem read repository.cache once, when this method is called,
        // so a failed request re-emits that same cached list and distinctUntilChanged drops it if
        // equal; the request runs on the io scheduler, and a successful mapping refreshes the
        // cache for later calls.
        return repository.api.getSocialNetworks(LocaleUtil.getServerSupportedLocale())
                .subscribeOn(Schedulers.io())
                .map(SocialNetworksCacheMapper(repository))
                .onErrorReturnItem(repository.cache)
                .toObservable()
                .startWith(repository.cache)
                .distinctUntilChanged()
                .map { networks ->
                    networks.filter { isSocialAppInstalled(it) }.toContacts() + SupportContact.EMAIL
                }
    }

    private fun isSocialAppInstalled(network: SupportSocialNetwork): Boolean =
            network.metadata.appPackages.any {
                AndroidUtils.isApplicationInstalled(deviceDataProvider.application.packageManager, it)
            }

    private fun List<SupportSocialNetwork>.toContacts(): List<SupportContact> = map { network ->
        when (network.metadata) {
            SupportSocialNetwork.Metadata.VK -> SupportContact.VK(network.url)
            SupportSocialNetwork.Metadata.FACEBOOK -> SupportContact.FACEBOOK(network.url)
        }
    }
}
