/*
 * Shows transfer information for a city as a title above a RecyclerView of styled paragraphs,
 * driven by a stream of view states from the view model. The Dagger component is built lazily from
 * the dependencies found in the provider holder and from the fragment arguments, and it supplies
 * the view model factory. Once the view exists, every emitted state goes through render on the
 * main thread. Render picks a title and a list of paragraph items for that state and switches
 * between the loading and content layouts. Bulleted and bold paragraphs are turned into spans
 * before they reach the adapter.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.presentation

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.text.style.BulletListSpan
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.flights.search.travelrestrictions.transferinformer.TransferInformerInitialParams
import cyvatix.flights.search.travelrestrictions.transferinformer.databinding.FragmentTransferInformerBinding
import cyvatix.flights.search.travelrestrictions.transferinformer.di.DaggerTransferInformerComponent
import cyvatix.flights.search.travelrestrictions.transferinformer.di.TransferInformerComponent
import cyvatix.flights.search.travelrestrictions.transferinformer.di.TransferInformerDependencies
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.internal.ads.FragmentArguments
import com.xwray.groupie.GroupieAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.cyvatix.core.R

class TransferInformerFragment : Fragment(ru.bruimafia.officialtickets.R.layout.fragment_transfer_informer) {

    // Component is kept in a holder scoped to the fragment's view model store, so it survives configuration changes
    private val component: TransferInformerComponent by NonConfigurationInstanceLazy<TransferInformerComponent>(
        {
            // Takes the first registered dependencies object of the required type. If none is
            // registered, the fragment fails at once with an IllegalStateException that names the
            // holder.
            val dependenciesProviderHolder = getDependenciesProviderHolder()
            val dependencies = dependenciesProviderHolder.dependencies
                .firstOrNull { it is TransferInformerDependencies } as? TransferInformerDependencies
                ?: throw IllegalStateException(
                    "Dependencies ${TransferInformerDependencies::class.java.name} not found in $dependenciesProviderHolder",
                )
            // Reads initialParams here, so the fragment arguments must be set before the
            // component, and therefore the view model, is first accessed.
            DaggerTransferInformerComponent.factory().create(dependencies, initialParams)
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }),
    )
    /**
     * The factory comes from the component, so creating the view model also triggers creation of
     * the component.
     */
    private val viewModel: TransferInformerViewModel by viewModels { component.viewModelFactory }

    var initialParams: TransferInformerInitialParams by FragmentArguments.argument(this)

    /**
     * BIND mode binds to the view inflated from the constructor's layout instead of inflating a
     * new one.
     */
    val binding: FragmentTransferInformerBinding by viewBinding(
        FragmentTransferInformerBinding::class.java,
        CreateMethod.BIND,
    )

    /**
     * One adapter lives for the whole fragment instance and is reattached to each new recycler in
     * onViewCreated.
     */
    private val adapter = GroupieAdapter()

    /**
     * Wraps one string resource in a dash bullet span with the xl indent. The builder starts
     * empty, so start is 0 and the span covers the whole text. The result is copied into an
     * immutable SpannedString.
     */
    fun buildListItem(@StringRes stringRes: Int): SpannedString {
        val item = SpannableStringBuilder()
        val span = BulletListSpan(
            bullet = "—",
            indentSize = resources.getDimensionPixelSize(R.dimen.indent_xl),
        )
        val start = item.length
        item.append(getString(stringRes))
        item.setSpan(span, start, item.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription is disposed with the view lifecycle, so states are rendered only while
        // the binding is valid. observeOn keeps all view access on the main thread.
        viewModel.stateRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render)
            .disposeOnDestroy(viewLifecycleOwner)

        binding.paragraphsRecycler.adapter = adapter
    }

    /**
     * Maps each state to a title and a paragraph list, then applies both at the end so that every
     * branch updates the same views.
     */
    private fun render(state: TransferInformerViewState) {
        val title: String?
        val paragraphsItems: List<TransferInformerSpannableParagraphItem>
        when (state) {
            is TransferInformerViewState.Success -> {
                title = getString(
                    R.string.travel_restrictions_transfer_informer_loaded_title,
                    state.cityNameInPrepositionalCase,
                )
                // Success builds a single paragraph with no bottom padding: the subtitle, a
                // newline, then the HTML content rendered to spans in legacy mode.
                val item = SpannableStringBuilder().apply {
                    append(getString(R.string.travel_restrictions_transfer_informer_loaded_subtitle))
                    append('\n')
                    append(Html.fromHtml(state.htmlContent, Html.FROM_HTML_MODE_LEGACY))
                }
                paragraphsItems = listOf(
                    TransferInformerSpannableParagraphItem(
                        content = SpannedString(item),
                        bottomPadding = 0,
                    ),
                )
            }
            is TransferInformerViewState.Default -> {
                // Default builds five paragraphs: a subtitle, three dash-bulleted steps and a
                // closing sentence. They are separated by bottom paddings of s, xs, xs, m and 0.
                title = getString(
                    R.string.travel_restrictions_transfer_informer_default_title,
                    state.cityNameInPrepositionalCase,
                )
                paragraphsItems = listOf(
                    TransferInformerSpannableParagraphItem(
                        content = getString(R.string.travel_restrictions_transfer_informer_default_subtitle),
                        bottomPadding = resources.getDimensionPixelSize(R.dimen.indent_s),
                    ),
                    TransferInformerSpannableParagraphItem(
                        content = buildListItem(R.string.travel_restrictions_transfer_informer_default_first_step),
                        bottomPadding = resources.getDimensionPixelSize(R.dimen.indent_xs),
                    ),
                    TransferInformerSpannableParagraphItem(
                        content = buildListItem(R.string.travel_restrictions_transfer_informer_default_second_step),
                        bottomPadding = resources.getDimensionPixelSize(R.dimen.indent_xs),
                    ),
                    TransferInformerSpannableParagraphItem(
                        content = buildListItem(R.string.travel_restrictions_transfer_informer_default_third_step),
                        bottomPadding = resources.getDimensionPixelSize(R.dimen.indent_m),
                    ),
                    TransferInformerSpannableParagraphItem(
                        content = getString(
                            R.string.travel_restrictions_transfer_informer_default_most_reliable,
                            getString(
                                R.string.travel_restrictions_transfer_informer_default_most_reliable_bold,
                                state.countryNameInGenitiveCase,
                            ),
                        ).let { paragraphContent ->
                            val boldText = getString(
                                R.string.travel_restrictions_transfer_informer_default_most_reliable_bold,
                                state.countryNameInGenitiveCase,
                            )
                            // Finds the bold fragment inside the formatted sentence as literal
                            // text, since escaping stops characters such as dots from acting as
                            // regex syntax. Example: in "Ask the consulate of France", the
                            // fragment "consulate of France" (19 chars) starts at 8, so the bold
                            // span covers 8 to 27.
                            val boldTextStart = Regex(Regex.escape(boldText)).find(paragraphContent)?.range?.first
                            // If the fragment does not appear verbatim, the sentence is shown as
                            // plain text with no bold.
                            if (boldTextStart == null) {
                                paragraphContent
                            } else {
                                SpannableString(paragraphContent).apply {
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        boldTextStart,
                                        boldTextStart + boldText.length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                                    )
                                }
                            }
                        },
                        bottomPadding = 0,
                    ),
                )
            }
            // Loading shows no title and clears the list.
            TransferInformerViewState.Loading -> {
                title = null
                paragraphsItems = listOf()
            }
        }
        binding.titleTextView.text = title
        // Passing true lets the adapter detect moved items when it diffs against the previous
        // list.
        adapter.update(paragraphsItems, true)
        // Exactly one of the two layouts is visible. Loading is compared by equality as a single
        // object value.
        binding.contentLayout.isVisible = state != TransferInformerViewState.Loading
        binding.loadingLayout.isVisible = state == TransferInformerViewState.Loading
    }

    companion object
}
