/*
 * The screen that shows one whole state at a time from the presenter.
 */
package cyvatix.common.bulletlist.presentation

import com.hannesdorfmann.mosby.mvp.MvpView

interface BulletListView : MvpView {
    fun bind(state: BulletListViewState)
}
