/*
 * Base for MVP screens built as fragments. It inflates the layout from getLayoutId, attaches the
 * fragment to a presenter built on first use once the view exists, and detaches it when the view
 * goes. Rx subscriptions are tied to the view's life through one shared CompositeDisposable. When
 * the layout has an app bar, it becomes the activity's action bar and is padded below the status
 * bar. A snapshot handed in through setInitialSnapshot is replayed to restoreStateFromSnapshot.
 */
package com.calbelor.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import cyvatix.common.navigation.SavableFragment

import com.calbelor.ui.view.appbar.AppBar

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ru.cyvatix.core.R

/**
 * For the hotels screens that use MVP: attaches the view to the presenter for the life of the view,
 * and keeps the snapshot the screen is restored from.
 */
abstract class BaseMvpFragment : Fragment(), MvpView, SavableFragment {

    /**
     * Built on first access, normally the attach in onViewCreated; the same instance then serves
     * every later view of this fragment.
     */
    private val presenter: MvpPresenter<*> by lazy { createPresenter() }

    abstract fun createPresenter(): MvpPresenter<*>

    protected val disposables = CompositeDisposable()

    protected var snapshot: Any? = null
        private set
    /**
     * True once a non-null snapshot was set; nothing here resets it.
     */
    fun hasInitialSnapshot(): Boolean = snapshot != null

    protected var appBar: AppBar? = null
        private set
    private var appBarShadow: View? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        context?.let { context ->
            val iconColor = ContextCompat.getColor(context, R.color.hl_appbar_menu_item)
            with(menu) {
                for (i in 0 until size()) {
                    val item = getItem(i)
                    // Items without an icon are skipped; the rest are tinted with the app bar menu
                    // item color.
                    val icon = item.icon ?: continue
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(icon),
                        iconColor
                    )
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setInitialSnapshot(snapshot: Any?) {
        this.snapshot = snapshot
        // Restored here and again in each onCreateView, so restoreStateFromSnapshot must cope with
        // running more than once.
        snapshot?.let { restoreStateFromSnapshot(it) }
    }

    override fun takeSnapshot(): Any? = null

    open fun restoreStateFromSnapshot(snapshot: Any) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        snapshot?.let { restoreStateFromSnapshot(it) }
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Drops the activity's hold on this fragment's app bar, which is destroyed with the view.
     */
    @CallSuper
    override fun onDestroyView() {
        (activity as AppCompatActivity?)?.setSupportActionBar(null)
        appBar = null
        appBarShadow = null
        // clear, unlike dispose, leaves the container usable for the next view of the same
        // fragment.
        disposables.clear()
        // Detach before the view is torn down, so the presenter stops using it first.
        presenter.detachView()
        super.onDestroyView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach only after the view exists. The cast is unchecked, so a subclass that does not
        // implement its presenter's view fails later, where the presenter uses it.
        @Suppress("UNCHECKED_CAST")
        (presenter as MvpPresenter<MvpView>).attachView(this)
        appBar = view.findViewById(R.id.appBar)
        appBarShadow = view.findViewById(R.id.appBarShadow)
        // Skipped when the layout has no view with id appBar or a subclass returns false from
        // hasSupportActionBar.
        appBar?.takeIf { hasSupportActionBar() }?.let {
            (activity as AppCompatActivity?)?.apply {
                setSupportActionBar(it)
                supportActionBar?.setDisplayShowTitleEnabled(false)
                // Navigation icon taps go to onNavigationIconClicked, which by default acts as the
                // back button.
                it.setNavigationOnClickListener { onNavigationIconClicked() }

                // Shift the app bar below the status bar
                var statusBarHeight = 0
                with(it.context) {
                    val tv = TypedValue()
                    val actionBarHeight = if (theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
                        TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                    }
                    val bottomNavHeight = 0
                    resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)

                    // getIdentifier returns 0 when the platform dimension is missing, and the top
                    // padding then stays as it was; a 63 px status bar turns a top padding of 0
                    // into 63.
                    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (resId != 0) {
                        statusBarHeight = resources.getDimensionPixelSize(resId)
                    }
                    it.setPadding(
                        it.paddingLeft + 0,
                        it.paddingTop + statusBarHeight,
                        it.paddingRight + 0,
                        it.paddingBottom + bottomNavHeight
                    )
                }
            }
        }
    }

    @LayoutRes open fun getLayoutId(): Int = 0
    open fun hasSupportActionBar() = true

    open fun onNavigationIconClicked() = activity?.onBackPressed()

    /**
     * Disposables added here are disposed in onDestroyView, not when the fragment itself is
     * destroyed.
     */
    fun keepUntilDestroy(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The extension compiles to the same JVM signature as the member above, so it needs its own
     * JVM name.
     */
    @JvmName("keepDisposableUntilDestroy")
    protected fun Disposable.keepUntilDestroy() {
        keepUntilDestroy(this)
    }
}
