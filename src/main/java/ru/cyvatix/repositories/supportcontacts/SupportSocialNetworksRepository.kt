/*
 * Holds the API service plus the last mapped social network list, which the cache mapper stores in
 * cache and publishes through cacheRelay.
 */
package ru.cyvatix.repositories.supportcontacts

import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.repositories.supportcontacts.model.SupportSocialNetwork

class SupportSocialNetworksRepository(val api: MobileInfoApi.Service) {
    val cacheRelay = PublishRelay.create<List<SupportSocialNetwork>>()
    var cache = listOf<SupportSocialNetwork>()
}
