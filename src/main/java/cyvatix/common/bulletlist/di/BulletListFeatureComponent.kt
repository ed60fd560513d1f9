/*
 * Gives the bullet list screen its presenter as a Mosby presenter.
 */
package cyvatix.common.bulletlist.di

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import cyvatix.common.bulletlist.presentation.BulletListView

interface BulletListFeatureComponent {
    fun getPresenter(): MvpPresenter<BulletListView>
}
