/*
 * Shows a dialog anchored to the top of the window with two switches, direct route and convenient
 * layover, whose states live in the FragmentArguments-delegated properties. create() seeds those
 * properties. onViewCreated copies them into the switches and then wires the listeners. From then
 * on, every switch change writes back to isDirect and isConvenient and refreshes the reset button.
 * Confirm reports the current pair to an ActionListener and closes the dialog.
 */
package cyvatix.explore.direction.offers.view.filters

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.google.android.gms.internal.ads.FragmentArguments
import kotlinx.android.synthetic.main.dialog_direction_offers_layover_selection.*
import ru.cyvatix.core.R

class LayoverSelectionDialog : DialogFragment(), CompoundButton.OnCheckedChangeListener {

    // Backed by the fragment arguments
    var translationY: Int by FragmentArguments.argument(this)

    var isDirect: Boolean by FragmentArguments.argument(this)
    var isConvenient: Boolean by FragmentArguments.argument(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Alert)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val y = translationY
            // TOP gravity makes attributes.y an offset from the top edge, so a value of 120 places
            // the dialog 120 px below it.
            window?.let {
                it.setGravity(Gravity.TOP)
                it.attributes?.y = y
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        directRouteSwitch.isChecked = isDirect
        convenientLayoverSwitch.isChecked = isConvenient

        // Unchecking a switch that is already off fires no change callback, so the parameters are
        // also synced here explicitly.
        resetSelectionButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                directRouteSwitch.isChecked = false
                convenientLayoverSwitch.isChecked = false
                updateSelectionParams()
            }
        })

        directRouteInteractionView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                directRouteSwitch.toggle()
            }
        })

        convenientLayoverInteractionView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                convenientLayoverSwitch.toggle()
            }
        })

        // The listener is looked up in the parent fragment first and the activity second. If
        // neither implements ActionListener, the result is dropped but the dialog still dismisses.
        confirmButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                (parentFragment as? ActionListener ?: activity as? ActionListener)?.onLayoverSelected(isDirect, isConvenient)
                dismiss()
            }
        })

        // Uses the same parent-then-activity lookup as confirm and also closes the dialog, so the
        // selection is not reported on this path.
        convenientInfoButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                (parentFragment as? ActionListener ?: activity as? ActionListener)?.onConvenientLayoverInfoRequested()
                dismiss()
            }
        })

        // These listeners are attached only after the switches are seeded, so seeding never
        // triggers updateSelectionParams.
        directRouteSwitch.setOnCheckedChangeListener(this)
        convenientLayoverSwitch.setOnCheckedChangeListener(this)
        updateResetButtonVisibility()
    }

    /**
     * Ignores which switch changed and re-reads both, keeping the stored pair and the reset button
     * consistent.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        updateSelectionParams()
        updateResetButtonVisibility()
    }

    /**
     * The reset button shows only while at least one switch is on.
     */
    fun updateResetButtonVisibility() {
        resetSelectionButton.isVisible =
            (directRouteSwitch.isChecked ||
                convenientLayoverSwitch.isChecked)
    }

    fun updateSelectionParams() {
        isDirect = directRouteSwitch.isChecked
        isConvenient = convenientLayoverSwitch.isChecked
    }

    /**
     * The layout comes from a different R class than the style and strings.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(ru.bruimafia.officialtickets.R.layout.dialog_direction_offers_layover_selection, container, false)
    }

    interface ActionListener {
        fun onLayoverSelected(isDirect: Boolean, isConvenient: Boolean)
        fun onConvenientLayoverInfoRequested()
    }

    companion object {
        /**
         * For example, create(true, false, 200) opens with only the direct switch on, 200 px from
         * the top.
         */
        fun create(isDirect: Boolean, isConvenient: Boolean, translationY: Int): LayoverSelectionDialog =
            LayoverSelectionDialog().apply {
                this.isDirect = isDirect
                this.isConvenient = isConvenient
                this.translationY = translationY
            }
    }
}
