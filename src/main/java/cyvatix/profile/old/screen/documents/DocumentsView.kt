/*
 * Shows the profile's documents list in a RecyclerView as a Mosby layout view. Outside the layout
 * editor, the constructor wires an interactor, a statistics interactor and a router into a
 * DocumentsPresenter. It also marks the presenter as standalone unless the device is a tablet in
 * landscape. The presenter pushes new lists through setAdapterData, which animates only the
 * differences. Instance state is saved and restored through the View's own methods. The create
 * factory inflates the view from its layout.
 */
package cyvatix.profile.old.screen.documents

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.profile.old.BaseProfileViewCallbacks
import cyvatix.profile.old.ProfileFragment
import cyvatix.profile.old.screen.documents.adapter.DocumentsAdapter
import com.hannesdorfmann.mosby.mvp.layout.MvpRelativeLayout
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.common.activityprovider.ViewBaseActivityProvider
import ru.cyvatix.screen.documents.interactor.DocumentsInteractor
import ru.cyvatix.screen.documents.presenter.DocumentsPresenter
import ru.cyvatix.screen.documents.router.DocumentsRouter
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.cyvatix.screen.documents.view.DocumentsMvpView
import ru.cyvatix.screen.documents.view.documents.DocumentsDiffUtilCallback

class DocumentsView : MvpRelativeLayout<DocumentsMvpView, DocumentsPresenter>,
        DocumentsMvpView, BaseProfileViewCallbacks {

    private val adapter = DocumentsAdapter()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // In the layout editor preview no dependencies are built and no presenter is assigned.
        if (!isInEditMode) {
            val appComponent = AppComponent.appComponent
            val interactor = DocumentsInteractor(
                appComponent.profileStorage(),
                appComponent.countryRepository(),
                appComponent.documentsRepository(),
                appComponent.profileDocumentsRepository(),
                appComponent.sharedPreferences()
            )
            val statisticsInteractor = DocumentsStatisticsInteractor(appComponent.asAppStatistics())
            val router = DocumentsRouter(ViewBaseActivityProvider(this))
            presenter = DocumentsPresenter(interactor, statisticsInteractor, router)

            // Example: a tablet in portrait gives false here, so isStandAlone is true and getTitle
            // returns the documents title; a tablet in landscape gives the profile title instead.
            val isTabletOrientationLandscape = context.resources.getBoolean(R.bool.is_tablet)
                    && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            presenter.isStandAlone = !isTabletOrientationLandscape
        }
    }

    override fun createPresenter(): DocumentsPresenter {
        return getPresenter()
    }

    public override fun getTitle(): String {
        val title = if (presenter.isStandAlone) R.string.documents else R.string.profile
        return resources.getString(title)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The RecyclerView child exists only once inflation finishes, so the layout manager and
        // adapter are attached here rather than in the constructor.
        findViewById<RecyclerView>(ru.bruimafia.officialtickets.R.id.rvDocumentsRecycler).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(ru.bruimafia.officialtickets.R.id.rvDocumentsRecycler).adapter = adapter
    }

    override fun getLandscapeMenuItemId(): Int =
        ru.bruimafia.officialtickets.R.id.btnProfile

    /**
     * The caller holds the Parcelable; this only delegates to the View's restore and save methods.
     */
    override fun restoreState(savedState: Parcelable) {
        onRestoreInstanceState(savedState)
    }

    override fun saveState(): Parcelable? {
        return onSaveInstanceState()
    }

    override fun setAdapterData(passengers: List<DocumentsItem>) {
        // The diff must be computed against the old items before they are replaced, and the items
        // must be replaced before dispatch so the adapter's callbacks read the new list; moves are
        // not detected.
        val diffResult = DiffUtil.calculateDiff(DocumentsDiffUtilCallback(adapter.items, passengers), false)
        adapter.items = passengers
        diffResult.dispatchUpdatesTo(adapter)
    }

    /**
     * The throwable is not inspected; a short toast is shown only when an application context is
     * reachable.
     */
    override fun showPassengerRemoveError(throwable: Throwable) {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.remove_passenger_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Attach and detach from the profile fragment need no work in this view.
     */
    override fun onViewAttached(fragment: ProfileFragment) {}

    override fun onViewDetached(fragment: ProfileFragment) {}

    companion object {
        @JvmStatic
        @Keep
        fun create(parent: ViewGroup): DocumentsView {
            // Inflates without attaching to the parent; the cast requires the layout's root to be
            // a DocumentsView, or a ClassCastException is thrown. @Keep stops code shrinking from
            // removing this factory.
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(ru.bruimafia.officialtickets.R.layout.all_documents_layout, parent, false) as DocumentsView
        }
    }
}
