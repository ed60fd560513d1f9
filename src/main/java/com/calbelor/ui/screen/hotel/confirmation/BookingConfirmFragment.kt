/*
 * Hosts the booking confirmation screen. The presenter comes from a component that is kept across
 * configuration changes. Each model arrives through bindTo and is flattened into the rows the
 * adapter shows. User input goes back as actions on one PublishRelay, which is shared by the
 * confirm button, the restart search dialog and the interactive rows. The router gets the activity
 * in onViewCreated and is released in onDestroyView.
 */
package com.calbelor.ui.screen.hotel.confirmation

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.fragment.BaseMvpFragment
import com.jakewharton.rxrelay2.PublishRelay

import ru.cyvatix.core.R

class BookingConfirmFragment : BaseMvpFragment(), BookingConfirmView {
    override fun getLayoutId(): Int = R.layout.hl_fragment_booking_confirm

    /**
     * Must be set before component is first read, because the lazy delegate gets it through the
     * lambda below. Reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var initialComponent: BookingConfirmComponent

    // Keeps the component alive across configuration changes
    val component: BookingConfirmComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    /**
     * Kotlin runs property initializers from top to bottom. The adapter below reads this relay, so
     * it must come first; moved below the adapter, it would still be null when passed.
     */
    override val viewActions: PublishRelay<BookingConfirmView.Action> = PublishRelay.create<BookingConfirmView.Action>()

    private val adapter = BookingConfirmAdapter(viewActions)

    override fun bindTo(model: BookingConfirmViewModel) {
        // Rows go in this order: hotel info, offer, price details, excluded taxes, dates, free
        // cancel. Excluded taxes is skipped when Empty, and free cancel is kept only when Content,
        // so with both left out the list has four rows.
        val listModels = (sequenceOf<Any>() + model.hotelInfo + model.offer + model.priceDetails)
            .let { if (model.excludedTaxes !is BookingConfirmViewModel.ExcludedTaxesViewModel.Empty) it + model.excludedTaxes else it }
            .plus(model.dates)
            .let { if (model.freeCancel is BookingConfirmViewModel.FreeCancelViewModel.Content) it + model.freeCancel else it }
        // filterNotNull drops any null model; then the whole list is replaced and every row is
        // rebound.
        adapter.items = listModels.filterNotNull().toList()
        adapter.notifyDataSetChanged()
    }

    override fun createPresenter(): MvpPresenter<BookingConfirmView> = component.presenter()

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onActivityCreated in onViewCreated and runs after the base class's
        // onDestroyView.
        component.router().onActivityDestroyed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component.router().onActivityCreated(activity)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        val confirmButton: AppCompatButton = requireView().findViewById(R.id.confirmButton)
        // Each confirm click is sent as OnConfirm on the same relay the rows use.
        confirmButton.setOnClickListener(object : MonkeySafeClickListener() {
            public override fun onSafeClick(v: View) {
                viewActions.accept(BookingConfirmView.Action.OnConfirm)
            }
        })
    }

    override fun showChangeCurrencyDialog() {
        // Returns without a dialog when the fragment has no activity.
        val activity = activity ?: return
        val listener_restartSearch: () -> Unit = { viewActions.accept(BookingConfirmView.Action.OnRetrySearchClick) }
        val cancel = OnDismissDialogListener()
        val confirm = OnDismissDialogListener(listener_restartSearch)

        val content = TwoButtonDialogContent(
            R.string.hl_restart_search,
            R.string.hl_booking_confirm_restart_search_description,
            R.string.hl_dialog_cancel,
            R.string.hl_restart,
            cancel,
            confirm,
        )

        val dialog: AlertDialog = TwoButtonDialogFactory(activity).createDialog(content)
        // The listeners can get the dialog only after it exists, and it is built from content that
        // already holds them.
        cancel.dialog = dialog
        confirm.dialog = dialog

        val fragment = AlertDialogFragment()
        fragment.dialog = dialog
        fragment.onCancelListener = null
        Dialogs.show(fragment, activity.supportFragmentManager, "RESTART_SEARCH_DIALOG_TAG")
    }

    override fun showNetworkError() {
        // Does nothing when there is no context; otherwise the toast uses the application context
        // and a message with no format arguments.
        context?.let { Toast.makeText(it.applicationContext, it.getString(R.string.hl_error_message_network, *emptyArray<Any>()), Toast.LENGTH_SHORT).show() }
    }
}
