package cyvatix.shared.country.domain.repository

/**
 * The countries the app knows, handed through the DI graph to the features that need them.
 */
interface CountriesRepository
