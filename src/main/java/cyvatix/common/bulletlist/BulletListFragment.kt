/*
 * Shows a screen with a title, a description and a vertical list of bullet items, using the Mosby
 * MVP base fragment. The presenter comes from a Dagger component built on first use from the
 * fragment's arguments and from dependencies found through the dependencies provider holder. The
 * component is kept in a holder stored in the fragment's ViewModelStore, so the same component
 * outlives configuration changes. The presenter pushes each new state through bind, which fills
 * the text views and hands the items to the adapter.
 */
package cyvatix.common.bulletlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.bulletlist.di.BulletListFeatureComponent
import cyvatix.common.bulletlist.di.BulletListFeatureDependencies
import cyvatix.common.bulletlist.di.DaggerBulletListFeatureComponent
import cyvatix.common.bulletlist.presentation.BulletListView
import cyvatix.common.bulletlist.presentation.BulletListViewState
import cyvatix.common.bulletlist.view.adapter.BulletListAdapter
import cyvatix.common.bulletlist.view.adapter.BulletListMarginDecoration
import cyvatix.common.bulletlist.view.model.BulletListInitialParams
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.google.android.gms.internal.ads.FragmentArguments
import com.hannesdorfmann.mosby.mvp.MvpFragment
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import kotlinx.android.synthetic.main.layout_fragment_bullet_list.*
import ru.bruimafia.officialtickets.R

class BulletListFragment :
    MvpFragment<BulletListView, MvpPresenter<BulletListView>>(),
    BulletListView {

    /**
     * The first call here builds the component, so the fragment arguments must already hold
     * initialParams by then.
     */
    override fun createPresenter(): MvpPresenter<BulletListView> {
        return component.getPresenter()
    }

    /**
     * Read from and written to the fragment's arguments, and passed into the component factory
     * when the component is first built.
     */
    private var initialParams: BulletListInitialParams by FragmentArguments.argument(this)

    private val component: BulletListFeatureComponent by NonConfigurationInstanceLazy(
        {
            val dependenciesProviderHolder = getDependenciesProviderHolder()
            // Uses the first provided entry that implements BulletListFeatureDependencies, so with
            // duplicates the earlier one wins; throws IllegalStateException when none match.
            val dependencies = dependenciesProviderHolder.dependencies
                .firstOrNull { it is BulletListFeatureDependencies } as? BulletListFeatureDependencies
                ?: throw IllegalStateException(
                    "Dependencies ${BulletListFeatureDependencies::class.java.name} not found in $dependenciesProviderHolder"
                )
            DaggerBulletListFeatureComponent
                .factory()
                .create(dependencies, initialParams)
        },
        // The holder lives in this fragment's ViewModelStore, so the component survives configuration changes
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    /**
     * Created once per fragment instance, so it outlives each view and is detached in
     * onDestroyView.
     */
    private val bulletListAdapter = BulletListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_fragment_bullet_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bulletListRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = bulletListAdapter
            // Adds spacing between rows, taken in pixels from the bullet_list_item_margin_top
            // dimension.
            addItemDecoration(
                BulletListMarginDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.bullet_list_item_margin_top
                    )
                )
            )
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed RecyclerView drop its link to the adapter,
        // which the fragment keeps for the next view.
        bulletListRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun bind(state: BulletListViewState) {
        bulletListTitleTextView.text = state.title
        bulletListDescriptionTextView.text = state.description
        // Items are passed as they are, so a null list reaches the adapter unchanged.
        bulletListAdapter.submitList(state.items)
    }
}
