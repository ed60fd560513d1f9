/*
 * A dialog, pinned near the top of the window, in which the user toggles days of the week and then
 * confirms the chosen set. Title, offset, selected days and available days are kept in argument
 * delegates that create() fills. onCreateView inflates the layout. onViewCreated then links the
 * seven day views, in Monday-to-Sunday order, to DayOfWeek values. Tapping a day flips its
 * activated state and adds it to or removes it from selectedDays. Reset clears everything. Confirm
 * passes the set to a listener and dismisses. The reset button is refreshed after every change, so
 * it shows only while at least one day is selected.
 */
package cyvatix.explore.direction.offers.view.filters

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.google.android.gms.internal.ads.FragmentArguments
import org.threeten.bp.DayOfWeek
import ru.bruimafia.officialtickets.R

class DayOfWeekSelectionDialog : DialogFragment() {

    private var translationY: Int by FragmentArguments.argument(this)
    private var title: String by FragmentArguments.argument(this)
    /**
     * Changed in place by the day clicks and by reset. It is the same set object that is later
     * handed to the listener.
     */
    var selectedDays: MutableSet<DayOfWeek> by FragmentArguments.argument(this)
    private var availableDays: Set<DayOfWeek> by FragmentArguments.argument(this)

    /**
     * Implemented by the parent fragment or by the host activity, and the parent fragment is
     * checked first.
     */
    interface ActionListener {
        fun onDaysSelected(days: Set<DayOfWeek>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ru.cyvatix.core.R.style.Dialog_Alert)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The argument is read into a local before the window is configured.
            val translationY = translationY
            window?.run {
                // With TOP gravity, the y attribute is an offset from the top edge, so
                // translationY 200 puts the dialog 200 px below it.
                setGravity(Gravity.TOP)
                attributes?.apply { y = translationY }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ru.cyvatix.core.R.id.titleTextView).text = title

        getDayTextViews().forEachIndexed { index, textView ->
            val week = DayOfWeek.values()[index]
            textView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    textView.isActivated = !textView.isActivated
                    if (textView.isActivated) {
                        selectedDays.add(week)
                    } else {
                        selectedDays.remove(week)
                    }
                    updateResetButtonVisibility()
                }
            })

            // A day that was selected but is not available still shows as activated, although it
            // cannot be tapped.
            textView.isActivated = selectedDays.contains(week)
            textView.isEnabled = week in availableDays
        }

        requireView().findViewById<TextView>(R.id.resetSelectionButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // Clears every day, including disabled ones that were passed in as selected.
                selectedDays.clear()
                getDayTextViews().forEach { it.isActivated = false }
                updateResetButtonVisibility()
            }
        })

        requireView().findViewById<AppCompatButton>(ru.cyvatix.core.R.id.confirmButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // If neither the parent fragment nor the activity implements the listener, the
                // selection is lost but the dialog still closes.
                val listener = parentFragment as? ActionListener ?: activity as? ActionListener
                listener?.onDaysSelected(selectedDays)
                dismiss()
            }
        })

        updateResetButtonVisibility()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.dialog_direction_offers_day_of_week_selection,
            container,
            false
        )
    }

    /**
     * Needs the view to exist, because requireView throws otherwise.
     */
    fun updateResetButtonVisibility() {
        requireView().findViewById<TextView>(R.id.resetSelectionButton).isVisible = selectedDays.isNotEmpty()
    }

    /**
     * The views are looked up again on every call. The id order must follow DayOfWeek order,
     * Monday through Sunday.
     */
    fun getDayTextViews(): List<TextView> {
        return listOf(
            R.id.mondayTextView,
            R.id.tuesdayTextView,
            R.id.wednesdayTextView,
            R.id.thursdayTextView,
            R.id.fridayTextView,
            R.id.saturdayTextView,
            R.id.sundayTextView,
        ).map { requireView().findViewById<TextView>(it) }
    }

    companion object {
        /**
         * Builds the dialog and fills all four arguments.
         */
        fun create(
            title: String,
            selectedDays: Set<DayOfWeek>,
            availableDays: Set<DayOfWeek>,
            translationY: Int,
        ): DayOfWeekSelectionDialog = DayOfWeekSelectionDialog().apply {
            this.title = title
            // A copy, so the days picked here change nothing the caller holds.
            this.selectedDays = LinkedHashSet(selectedDays)
            this.availableDays = LinkedHashSet(availableDays)
            this.translationY = translationY
        }
    }
}
