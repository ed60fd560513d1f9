/*
 * Shows a searchable currency list and reports the picked code back to whoever opened it. onCreate
 * builds a Dagger component and takes the presenter from it. onViewCreated sends search-text
 * changes to the presenter and attaches the list adapter. The presenter pushes items through
 * displayItems, and list clicks go to presenter.onCurrencySelected. applyChanges navigates back
 * and then calls onCurrencySelect.
 */
package ru.cyvatix.screen.currencies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorFragment
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.screen.airportselector.autocompleteairport.view.AutocompletePhoneView
import ru.cyvatix.screen.currencies.adapter.CurrenciesListAdapter
import ru.cyvatix.screen.currencies.di.CurrenciesComponent
import ru.cyvatix.screen.currencies.di.DaggerCurrenciesComponent
import ru.cyvatix.ui.dialogs.RestartSearchDialog
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.ui.views.LeftMarginDividerItemDecoration
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class CurrenciesFragment : BaseMvpFragment<CurrenciesMvpView, CurrenciesPresenter>(), CurrenciesMvpView {

    var component: CurrenciesComponent? = null

    val currenciesAdapter: CurrenciesListAdapter = CurrenciesListAdapter {
        presenter.onCurrencySelected(it)
    }

    /**
     * Set by whoever opens the screen; when it is null, a selection only navigates back.
     */
    var onCurrencySelect: ((String) -> Unit)? = null

    override fun applyChanges(currency: String) {
        presenter.router.goBack()
        onCurrencySelect?.invoke(currency)
    }


    /**
     * Returns the instance assigned in onCreate rather than building a new one.
     */
    override fun createPresenter(): CurrenciesPresenter {
        return presenter
    }

    override fun displayItems(items: List<CurrencyListItem>) {
        currenciesAdapter.submitList(items)
    }

    override fun onBackPressed(): Boolean {
        val view = requireView().findViewById<AutocompletePhoneView>(CoreR.id.searchView)
        // The keyboard is hidden because the search field took focus in onViewCreated.
        view.hideKeyboard()
        return (this as Any) is NetworkErrorFragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance outlives activity recreation, so the component and presenter are
        // built once per fragment.
        retainInstance = true
        component = DaggerCurrenciesComponent.builder()
                .appComponent(appComponent())
                .fragmentModule(FragmentModule(this))
                .build()
        // component is non-null here, since the previous statement built it.
        presenter = component!!.getPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_currencies, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        component = null
        // activity may already be null during destroy; the keyboard is hidden for whichever view
        // holds focus.
        activity?.run {
            currentFocus?.hideKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AutocompletePhoneView>(CoreR.id.searchView).run {
            setHintText(getString(CoreR.string.hint_text_currency))
        }
        // After the hint is set, focus moves to the search field's edit text, and each text change
        // then goes to presenter.onSearchTextChanged.
        requireView().findViewById<AutocompletePhoneView>(CoreR.id.searchView).focusOnEditText()
        requireView().findViewById<AutocompletePhoneView>(CoreR.id.searchView)
                .setOnSearchTextChanged(presenter::onSearchTextChanged)
        requireView().findViewById<RecyclerView>(R.id.rvCurrencies).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LeftMarginDividerItemDecoration(context,
                    colorRes = CoreR.color.profile_currencies_divider))
            adapter = currenciesAdapter
        }


    }

    override fun requestConfirmation(listener: () -> Unit) {
        // The presenter's listener is handed to a restart-search dialog that uses the default
        // message.
        baseActivity.dialogDelegate.createDialog(RestartSearchDialog().apply {
            messageRes = CoreR.string.dialog_restart_search_message_default
            this.listener = listener
        })
    }
}
