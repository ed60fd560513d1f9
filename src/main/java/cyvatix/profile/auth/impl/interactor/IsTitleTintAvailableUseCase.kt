package cyvatix.profile.auth.impl.interactor

import cyvatix.common.locale.LocaleRepository

/**
 * Gives the login presenter the locale it checks before tinting the sign-in title.
 */
class IsTitleTintAvailableUseCase(
    val localeRepository: LocaleRepository
)
