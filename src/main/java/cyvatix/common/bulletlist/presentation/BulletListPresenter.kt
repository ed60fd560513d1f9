/*
 * Turns the initial params into one view state and binds it on each attach; with nothing
 * subscribed, detach has nothing to release.
 */
package cyvatix.common.bulletlist.presentation

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import cyvatix.common.bulletlist.view.adapter.BulletListItem
import cyvatix.common.bulletlist.view.model.BulletListInitialParams

/**
 * Shows the title, the description and one bulleted row per item of the initial params.
 */
class BulletListPresenter(
    private val initialParams: BulletListInitialParams
) : MvpPresenter<BulletListView> {

    /**
     * Rebuilt from the same params on every attach, so a reattached view shows identical content;
     * rows keep the order of bulletItems.
     */
    override fun attachView(view: BulletListView) {
        view.bind(
            BulletListViewState(
                title = initialParams.title,
                description = initialParams.description,
                items = initialParams.bulletItems.map { BulletListItem(BULLET, it.description) }
            )
        )
    }

    override fun detachView(retainInstance: Boolean) = Unit

    private companion object {
        const val BULLET = "•"
    }
}
