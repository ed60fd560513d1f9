package cyvatix.common.mvp

/**
 * Marker for every view that a [MvpPresenter] drives.
 */
interface MvpView
