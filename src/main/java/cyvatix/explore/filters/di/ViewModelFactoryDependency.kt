package cyvatix.explore.filters.di

/**
 * The explore filter widgets take their view model factory the way the nested profile views do.
 */
typealias ViewModelFactoryDependency = cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
