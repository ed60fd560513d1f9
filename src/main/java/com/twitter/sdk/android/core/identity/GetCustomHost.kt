// App code kept under the Twitter Kit package name: reads the custom host of the developer
// settings' host repository.
package com.twitter.sdk.android.core.identity

import cyvatix.common.devsettings.host.domain.HostRepository
import cyvatix.common.devsettings.host.domain.model.Host

class GetCustomHost(val hostRepository: HostRepository) {

    operator fun invoke(): Host = hostRepository.getCustomHost().blockingFirst()
}
