package cyvatix.common.mvp

/**
 * A presenter that works with a view of type [V] between [attachView] and [detachView].
 */
interface MvpPresenter<V : MvpView> {

    fun attachView(view: V)

    fun detachView()
}
