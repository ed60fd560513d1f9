/*
 * Declares the objects the citizenship component takes from its host. These are the info and
 * selector routers, the repositories for the info-shown mark and for citizenship, the locale and
 * profile repositories, and the auth repository. Each is a provider method on top of
 * ComponentDependencies that the host graph must supply.
 */
package cyvatix.feature.citizenship.di

import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.locale.LocaleRepository
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository
import cyvatix.feature.citizenship.ui.CitizenshipRouter
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoRouter
import cyvatix.shared.auth.domain.repository.AuthRepository
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.profile.domain.repository.ProfileRepository

/**
 * What the citizenship screens ask their host for.
 */
interface CitizenshipDependencies : ComponentDependencies {
    fun citizenshipInfoRepository(): CitizenshipInfoRepository
    fun citizenshipInfoRouter(): CitizenshipInfoRouter
    fun citizenshipRepository(): CitizenshipRepository
    fun citizenshipRouter(): CitizenshipRouter
    fun localeRepository(): LocaleRepository
    fun profileRepository(): ProfileRepository
    fun userAuthRepository(): AuthRepository
}
