/*
 * Builds a developer screen that lists sample dialogs and opens the matching one when an item is
 * tapped. The fragment inflates a layout holding a RecyclerView and gives it a linear layout
 * manager and a DialogListAdapter fed with dialogsList, with the fragment itself as the click
 * listener. A tap comes back as a position, which onItemClick turns into a label and matches
 * against string literals. The matching branch builds a dialog filled with fixed sample values and
 * hands it to createDialog. dialogsList is the only state shared between view creation and click
 * handling.
 */
package cyvatix.common.devsettings.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelia.utils.BuildInfo
import java.util.Date
import kotlinx.android.synthetic.main.dev_dialog_showroom_fragment.view.rvDialogsList
import org.threeten.bp.LocalDate
import ru.cyvatix.api.directflights.DirectFlightsData
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.searching.view.DirectFlightsDialog
import ru.cyvatix.ui.dialogs.ConfirmationDialog
import ru.cyvatix.ui.dialogs.NoGoogleSearchAppDialog
import ru.cyvatix.ui.dialogs.ProgressDialogWindow
import ru.cyvatix.ui.dialogs.RemoveSubscriptionConfirmationDialog
import ru.cyvatix.ui.dialogs.SwapTextDialogFragment
import ru.cyvatix.ui.dialogs.airlines.AirlineTypoDialog
import ru.cyvatix.ui.dialogs.base.GoofyDialog
import ru.cyvatix.ui.dialogs.error.ErrorDialog
import ru.cyvatix.ui.dialogs.results.AlternativeRouteDialog
import ru.cyvatix.ui.dialogs.results.InvalidFiltersDialog
import ru.cyvatix.ui.dialogs.settings.SettingsDialog
import ru.cyvatix.ui.dialogs.tickets.OutdatedTicketsDialog
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R
import ru.cyvatix.abtests.R as AbTestsR
import ru.cyvatix.core.R as CoreR

/**
 * Implements DialogListAdapter.ItemClickListener so that the adapter can report tapped positions
 * back to onItemClick.
 */
class DialogShowroomFragment : BaseFragment(), DialogListAdapter.ItemClickListener {

    // Each label is also the key that selects the dialog in onItemClick
    val dialogsList = listOf(
        "1,2,3,4 - Ошибки",
        "5 - Пустой результат поиска",
        "6 - Неверные фильтры поиска. Ничего не найдено",
        "8 - Требуется разрешение на доступ к геолокации",
        "9 - Требуется разрешение на доступ к камере",
        "10 - Результаты поиска могли устареть",
        "11 - Календарь цен доступен только для взрослых",
        "12 - Календарь цен доступен только для эконом класса",
        "13 - Календарь цен доступен только для простого поиска",
        "14 - Не установлено приложение Google",
        "16 - Диалог прогресса",
        "17 - Диалог ошибки в данных авиакомпании",
        "19 - Подтвердить удаление пассажира",
        "21 - Вы перепутали поля имени и фамилии поменять их местами?",
        "24 - Диалог прямых рейсов",
        "25 - Изменения будут потеряны. Продолжить?",
        "26 — Срок действия документа истекает",
        "27 — Новый поиск по альтернативному маршруту",
        "28 - Предупреждение о выходе из браузера",
        "29 - Предупреждение при удалении подписки на направление",
        "30 - Предупреждение при удалении подписки на билет"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the view and does not add it to
        // container itself.
        val rootView: View = inflater.inflate(R.layout.dev_dialog_showroom_fragment, container, false)

        rootView.rvDialogsList.layoutManager =
            LinearLayoutManager(activity)
        // The adapter gets the same list that onItemClick indexes, so a position it reports maps
        // straight back to a label here.
        rootView.rvDialogsList.adapter = DialogListAdapter(dialogsList, this)

        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(position: Int) {
        // Branches match the label text, not the position, so reordering dialogsList is harmless,
        // but a label must match its branch character for character. Entries 26 and 27 use an em
        // dash where the others use a hyphen. There is no else branch, so a label with no matching
        // case does nothing. A position outside the list throws IndexOutOfBoundsException.
        when (dialogsList[position]) {
            "1,2,3,4 - Ошибки" -> {
                val errorDialog = ErrorDialog()
                errorDialog.titleRes = AbTestsR.string.dialog_title_error
                // The free-text message is left null and the text is given by the resource id on
                // the next line; branches 5, 11, 12 and 13 use the same pattern.
                errorDialog.messageError = null
                errorDialog.messageErrorId = CoreR.string.error_common_login_error
                // An empty lambda gives the negative button a listener that adds no action of its
                // own.
                errorDialog.negativeButtonListener = { }
                createDialog(errorDialog)
            }
            "5 - Пустой результат поиска" -> {
                // The empty-result message depends on the build: IXDELIA builds show the
                // change-dates text, and all others show the price-map text.
                val messageError = if (AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.IXDELIA) {
                    CoreR.string.label_no_results_change_dates
                } else {
                    CoreR.string.price_map_no_results
                }

                // The dialog is built just as in branch 1,2,3,4. Only the message id chosen above
                // differs.
                val errorDialog = ErrorDialog()
                errorDialog.titleRes = AbTestsR.string.dialog_title_error
                errorDialog.messageError = null
                errorDialog.messageErrorId = messageError
                errorDialog.negativeButtonListener = { }
                createDialog(errorDialog)
            }
            "6 - Неверные фильтры поиска. Ничего не найдено" ->
                createDialog(InvalidFiltersDialog())
            "9 - Требуется разрешение на доступ к камере" ->
                createDialog(SettingsDialog().apply {
                    // The camera and geolocation branches use the same SettingsDialog and differ
                    // only in messageRes.
                    messageRes = CoreR.string.camera_and_read_storage_permission_denied_dialog_message
                })
            "8 - Требуется разрешение на доступ к геолокации" ->
                createDialog(SettingsDialog().apply {
                    messageRes = CoreR.string.geolocation_permission_denied_dialog_message
                })
            "10 - Результаты поиска могли устареть" ->
                createDialog(OutdatedTicketsDialog().apply {
                    // No update callback is attached, so the sample dialog shows without wiring to
                    // any search.
                    updateListener = null
                })
            "11 - Календарь цен доступен только для взрослых" -> {
                val errorDialog = ErrorDialog()
                // Branches 11, 12 and 13 reuse ErrorDialog with a warning title instead of the
                // error title. Only the message id differs between them.
                errorDialog.titleRes = CoreR.string.dialog_title_warning
                errorDialog.messageError = null
                errorDialog.messageErrorId = CoreR.string.toast_price_calendar_unavailable_passengers
                errorDialog.negativeButtonListener = { }
                createDialog(errorDialog)
            }
            "12 - Календарь цен доступен только для эконом класса" -> {
                val errorDialog = ErrorDialog()
                errorDialog.titleRes = CoreR.string.dialog_title_warning
                errorDialog.messageError = null
                errorDialog.messageErrorId = CoreR.string.toast_price_calendar_unavailable_business
                errorDialog.negativeButtonListener = { }
                createDialog(errorDialog)
            }
            "13 - Календарь цен доступен только для простого поиска" -> {
                val errorDialog = ErrorDialog()
                errorDialog.titleRes = CoreR.string.dialog_title_warning
                errorDialog.messageError = null
                errorDialog.messageErrorId = CoreR.string.toast_price_calendar_unavailable_complex_search
                errorDialog.negativeButtonListener = { }
                createDialog(errorDialog)
            }
            "14 - Не установлено приложение Google" ->
                createDialog(NoGoogleSearchAppDialog())
            "16 - Диалог прогресса" ->
                createDialog(ProgressDialogWindow())
            "17 - Диалог ошибки в данных авиакомпании" ->
                createDialog(AirlineTypoDialog().apply {
                    // The send listener is left null, so the dialog is shown with no handler
                    // attached.
                    sendListener = null
                })
            "19 - Подтвердить удаление пассажира" -> {
                val confirmationDialog = ConfirmationDialog()
                confirmationDialog.messageRes = CoreR.string.remove_passenger_warning
                // The empty confirm lambda gives the confirmation button a handler that does
                // nothing.
                confirmationDialog.confirmListener = { }
                createDialog(confirmationDialog)
            }
            "21 - Вы перепутали поля имени и фамилии поменять их местами?" ->
                createDialog(SwapTextDialogFragment())
            "24 - Диалог прямых рейсов" -> {
                // One Date fills every field, so the sample data has a single depart and return
                // option. Each list holds just that date, and both recommended dates equal it.
                val date = Date()
                val dates = listOf(date)
                val directFlightsData = DirectFlightsData().apply {
                    departDates = dates
                    returnDates = dates
                    recommendedReturnDate = date
                    recommendedDepartDate = date
                }
                createDialog(DirectFlightsDialog().apply {
                    this.directFlightsData = directFlightsData
                    // No return listener is attached; only the data set above reaches the dialog.
                    returnListener = null
                })
            }
            "25 - Изменения будут потеряны. Продолжить?" -> {
                // All three texts are resolved through getString before GoofyDialog.create is
                // called. The null argument leaves out the message, unlike branch 26, which passes
                // one.
                val title = getString(CoreR.string.document_warning_dialog_title)
                val positiveButton = getString(CoreR.string.action_button_continue)
                val negativeButton = getString(CoreR.string.btn_cancel)
                createDialog(GoofyDialog.create(title, null, positiveButton, negativeButton))
            }
            "26 — Срок действия документа истекает" -> {
                val title = getString(CoreR.string.dialog_document_is_expiring_title)
                val message = getString(CoreR.string.dialog_document_is_expiring_message)
                val positiveButton = getString(CoreR.string.label_ok)
                // Only a positive button text is passed here, while branches 25 and 28 pass both a
                // positive and a negative text.
                createDialog(GoofyDialog.create(title, message, positiveButton))
            }
            "27 — Новый поиск по альтернативному маршруту" -> {
                // Fixed sample dates are used, with the return date after the departure date, so
                // the alternative-route dialog shows a round trip.
                val firstDate = LocalDate.of(2020, 1, 1)
                val secondDate = LocalDate.of(2020, 2, 2)
                val ticketsRequest = AlternativeRouteDialog().apply {
                    listener = { }
                    // Origin and destination are hard-coded sample city names and do not come from
                    // any search.
                    originName = "Москва"
                    destinationName = "Калуга"
                    departureDate = firstDate
                    returnDate = secondDate
                }
                createDialog(ticketsRequest)
            }
            "28 - Предупреждение о выходе из браузера" -> {
                val title = getString(CoreR.string.purchase_browser_exit_dialog_title)
                val positiveButton = getString(CoreR.string.purchase_browser_exit_dialog_close)
                val negativeButton = getString(CoreR.string.purchase_browser_exit_dialog_continue_purchase)
                // The close action goes on the positive button and continue-purchase on the
                // negative one, as given by these resource names.
                createDialog(GoofyDialog.create(title, null, positiveButton, negativeButton))
            }
            "29 - Предупреждение при удалении подписки на направление" ->
                createDialog(RemoveSubscriptionConfirmationDialog().apply {
                    // The confirm listener is an empty lambda, so confirming only shows the
                    // dialog's own behaviour.
                    confirmListener = { }
                    // The DIRECTION and TICKET branches build the same dialog type and differ only
                    // in subscriptionType.
                    subscriptionType = RemoveSubscriptionConfirmationDialog.SubscriptionType.DIRECTION
                })
            "30 - Предупреждение при удалении подписки на билет" ->
                createDialog(RemoveSubscriptionConfirmationDialog().apply {
                    confirmListener = { }
                    // The TICKET variant of the same dialog as branch 29.
                    subscriptionType = RemoveSubscriptionConfirmationDialog.SubscriptionType.TICKET
                })
        }
    }
}
