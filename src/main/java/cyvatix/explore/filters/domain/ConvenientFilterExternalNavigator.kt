package cyvatix.explore.filters.domain

/**
 * What the convenient layover info screen asks of the screen that opened it.
 */
interface ConvenientFilterExternalNavigator {
    fun applyConvenientFilter()
    fun closeConvenientFilterInfo()
}
