/*
 * Maps support social networks to contact entries, using the package manager from the interactor's
 * device data provider to check installation; it does the same filtering and conversion that the
 * interactor performs inline.
 */
package ru.cyvatix.repositories.supportcontacts

import io.reactivex.functions.Function
import ru.cyvatix.repositories.supportcontacts.model.SupportContact
import ru.cyvatix.repositories.supportcontacts.model.SupportSocialNetwork
import ru.cyvatix.utils.AndroidUtils

// Keeps only the networks whose app is installed and turns them into contacts
class InstalledSupportContactsMapper(
        private val interactor: SupportContactsInteractor
) : Function<List<SupportSocialNetwork>, List<SupportContact>> {

    override fun apply(contacts: List<SupportSocialNetwork>): List<SupportContact> {

        return contacts
                .filter {
                    // A network passes if at least one of its listed app packages is installed, so
                    // a network with no packages is dropped.
                    it.metadata.appPackages.any {
                        AndroidUtils.isApplicationInstalled(
                                interactor.deviceDataProvider.application.packageManager,
                                it
                        )
                    }
                }
                .map { network ->
                    when (network.metadata) {
                        SupportSocialNetwork.Metadata.VK -> SupportContact.VK(network.url)
                        SupportSocialNetwork.Metadata.FACEBOOK -> SupportContact.FACEBOOK(network.url)
                    }
                }
    }
}
