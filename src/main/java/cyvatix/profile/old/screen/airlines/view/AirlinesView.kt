/*
 * Custom view for the searchable airline list. Its init block builds the presenter from an
 * interactor, a router and the event bus taken from the app component, and the base search view
 * works through the overridden recycler, scroller and adapter hooks. Results arrive through
 * showAirlines, which swaps the adapter's list. Tapping a row opens an AirlineInfoFragment in a
 * modal bottom sheet through the router's app router. The presenter's search text is saved and
 * restored through a BundleSavedState.
 */
package cyvatix.profile.old.screen.airlines.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.profile.common.navigation.OpenContactDelegate
import cyvatix.profile.old.screen.airlines.AirlineInfoFragment
import cyvatix.profile.old.screen.airlines.base.BaseSearchView
import cyvatix.profile.old.screen.airlines.interactor.AirlinesInteractor
import cyvatix.profile.old.screen.airlines.model.AirlineViewModel
import cyvatix.profile.old.screen.airlines.presenter.AirlinesPresenter
import cyvatix.profile.old.screen.airlines.router.AirlinesRouter
import com.google.android.gms.internal.gtm.PartnerEmailSubjectComposer
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.common.activityprovider.ViewBaseActivityProvider
import ru.cyvatix.ui.views.FastScroller
import ru.cyvatix.utils.data.BundleSavedState

@SuppressLint("ViewConstructor")
class AirlinesView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseSearchView<AirlinesMvpView, AirlinesPresenter>(context, attrs), AirlinesMvpView {

    /**
     * Assigned only in setUpAdapter, so showAirlines must not run before it.
     */
    lateinit var airlinesAdapter: AirlinesAdapter

    /**
     * Returns the presenter the init block already set instead of making a new one.
     */
    override fun createPresenter(): AirlinesPresenter {
        return getPresenter() as AirlinesPresenter
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.tvTitle)?.text = getTitle()
        // Rows get a vertical divider; if the drawable can't be found, the decoration keeps its
        // default divider.
        val p = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context, R.drawable.divider_airlines)
        if (drawable != null) {
            p.setDrawable(drawable)
        }
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(p)
    }

    override fun recyclerView(): RecyclerView = findViewById(R.id.recyclerView)

    override fun fastScroller(): FastScroller = findViewById(ru.bruimafia.officialtickets.R.id.fastscroller)

    override fun setUpAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        // Each tap puts the airline model as a Serializable under "airline_model" in a new
        // AirlineInfoFragment and shows it as a bottom sheet titled with the airline's name.
        airlinesAdapter = AirlinesAdapter {
            val airlinesRouter = (presenter as AirlinesPresenter).airlinesRouter
            val fragment: Fragment = AirlineInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("airline_model", it)
            fragment.arguments = bundle
            airlinesRouter.appRouter.openModalBottomSheet(fragment, it.name)
        }
        return airlinesAdapter
    }

    override fun showAirlines(airlineInfoList: List<AirlineViewModel>) {
        // The whole list is replaced and every row is redrawn; nothing is diffed.
        airlinesAdapter.airlines = airlineInfoList
        airlinesAdapter.notifyDataSetChanged()
    }

    override fun getTitle(): String = resources.getString(R.string.ab_title_airlines)

    @IdRes
    override fun getLandscapeMenuItemId(): Int = ru.bruimafia.officialtickets.R.id.btnInformation

    /**
     * Hides the keyboard before detaching, so it doesn't stay open for a view that has left the
     * screen.
     */
    override fun onDetachedFromWindow() {
        hideKeyboard()
        super.onDetachedFromWindow()
    }

    /**
     * Only the presenter's current search text is added to the base saved state; a null text is
     * stored as null.
     */
    override fun saveState(): Parcelable? {
        val savedState = bundleSavedState()
        val bundle = Bundle()
        bundle.putString(EXTRA_SEARCH_TEXT, (presenter as AirlinesPresenter).actualSearchText)
        savedState.savedBundle = bundle
        return savedState
    }

    /**
     * State that saveState did not produce goes to the default restore. Otherwise the super state
     * goes back to the view and the saved search text returns to the presenter; a missing or null
     * value becomes "".
     */
    override fun restoreState(state: Parcelable?) {
        if (state !is BundleSavedState) {
            onRestoreInstanceState(state)
            return
        }
        val bundleSavedState = state as BundleSavedState?
        super.onRestoreInstanceState(bundleSavedState?.superState)
        (presenter as AirlinesPresenter).actualSearchText = bundleSavedState!!.savedBundle.getString(EXTRA_SEARCH_TEXT, "")
    }

    companion object {
        private const val EXTRA_SEARCH_TEXT = "extra_search_text"

        @JvmStatic
        @Keep
        fun create(parent: ViewGroup): AirlinesView {
            // Inflates view_airlines without attaching it to the parent; that layout's root must
            // be an AirlinesView.
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(ru.bruimafia.officialtickets.R.layout.view_airlines, parent, false) as AirlinesView
        }
    }

    /**
     * AppComponent.appComponent must be set before any AirlinesView is constructed, or the !!
     * throws. Building the presenter here means it already exists when onFinishInflate runs.
     */
    init {
        val appComponent = AppComponent.appComponent!!
        setPresenter(
                AirlinesPresenter(
                        AirlinesInteractor(appComponent.airlinesInfoRepository()),
                        AirlinesRouter(ViewBaseActivityProvider(this), appComponent.appRouter(),
                                PartnerEmailSubjectComposer(
                                        appComponent.deviceDataProvider()),
                                OpenContactDelegate(appComponent.emailComposer())
                        ),
                        appComponent.eventBus()
                )
        )

    }
}
