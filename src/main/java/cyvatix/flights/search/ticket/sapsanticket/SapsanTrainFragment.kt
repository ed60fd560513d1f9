/*
 * Shows the Sapsan ticket details screen: a RecyclerView fed by SapsanTrainAdapter and a sticky
 * buy button labelled with the price. The presenter serves as the adapter's variant listener and
 * handles the buy button. bindData replaces the whole list and sets the title and button text from
 * a SapsanViewModel. onViewCreated must run before bindData, because that is where the adapter is
 * assigned.
 */
package cyvatix.flights.search.ticket.sapsanticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.widget.progressbutton.ProgressButton
import cyvatix.common.ui.widget.stickybutton.StickyButton
import cyvatix.common.ui.widget.toolbar.AppBar
import cyvatix.flights.search.ticket.di.TicketDependencies
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.sapsanticket.adapter.SapsanTrainAdapter
import cyvatix.flights.search.ticket.sapsanticket.adapter.delegate.SapsanTicketVariantDelegate
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanViewModel

import com.google.android.gms.internal.ads.FragmentArguments
import com.hannesdorfmann.mosby.mvp.MvpPresenter

import ru.cyvatix.core.R
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.utils.PriceUtil

class SapsanTrainFragment : BaseMvpFragment<SapsanView, MvpPresenter<SapsanView>>(), SapsanView {

  private val initialParams: TicketInitialParams by FragmentArguments.argument(this)

  /**
   * Assigned in onViewCreated; calling bindData before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var adapter: SapsanTrainAdapter

  override fun createPresenter(): MvpPresenter<SapsanView> {
    // The presenter must already be a SapsanTrainPresenter, otherwise this cast throws
    // ClassCastException.
    return presenter as SapsanTrainPresenter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // Keeps this fragment instance, and its adapter field, across configuration changes.
    retainInstance = true

    val dependenciesHolder = getDependenciesProviderHolder()
    // Looks up TicketDependencies among the holder's dependencies and throws IllegalStateException
    // naming the holder when none matches.
    dependenciesHolder.dependencies.firstOrNull { it is TicketDependencies } as? TicketDependencies
        ?: throw IllegalStateException("Dependencies ${TicketDependencies::class.java.name} not found in $dependenciesHolder")
    throw UninitializedPropertyAccessException("lateinit property ticketDependencies has not been initialized")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_ticket_details, container, false).apply {
      id = R.id.sapsanScreen
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The presenter must also implement SapsanVariantsListener, because variant clicks from the
    // adapter are delivered to it.
    val listener = presenter as SapsanTicketVariantDelegate.SapsanVariantsListener
    adapter = SapsanTrainAdapter(listener)
    val ticketDetailsList = view.findViewById<RecyclerView>(ru.bruimafia.officialtickets.R.id.rvTicketDetails)
    ticketDetailsList.adapter = adapter
    view.findViewById<StickyButton>(ru.bruimafia.officialtickets.R.id.btnBuy).apply {
      setOnClickListener(object : MonkeySafeClickListener() {
        override fun onSafeClick(view: View) {
          val sapsanPresenter = presenter as SapsanTrainPresenter
          // When the device is offline, the message is shown through the presenter's view.
          if (!sapsanPresenter.deviceDataProvider.isInternetAvailable()) {
            sapsanPresenter.view.showNoInternetErrorMessage()
          }
        }
      })
    }
    addPaddingForStatusBar(ticketDetailsList)

    view.findViewById<AppBar>(R.id.appBar).apply {
      isEnabled = true
      setBackgroundColor(getColor(R.color.search_params_toolbar_background))
    }
    // The safe calls let layouts without these views skip hiding them.
    view.findViewById<ImageButton>(ru.bruimafia.officialtickets.R.id.shareButton)?.isVisible = false
    view.findViewById<ProgressButton>(R.id.subscribeButton)?.isVisible = false
  }

  override fun bindData(model: SapsanViewModel) {
    // Clearing, adding and then notifyDataSetChanged redraws every row, so each call fully
    // replaces the previous items.
    adapter.items.clear()
    adapter.items.addAll(model.items)
    adapter.notifyDataSetChanged()
    setTitle(getString(R.string.sapsan_ticket_title))
    // view!! throws a NullPointerException if this runs while no view exists; the label receives
    // the model's price formatted with its passenger count.
    view!!.findViewById<StickyButton>(ru.bruimafia.officialtickets.R.id.btnBuy).text =
        getString(
            R.string.buy_button_text,
            PriceUtil.formatPriceWithCurrency(model.price, model.passengersCount)
        )
  }

  override fun showNoInternetErrorMessage() {
    // The application context is used for the toast; if the fragment is detached, context is null
    // and no toast appears.
    context
        ?.applicationContext
        ?.let {
          Toast.makeText(it, it.getString(R.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
        }
  }
}
