/*
 * Shows a dialog that lists support contacts passed in the fragment arguments and lets the user
 * open one of them or close the dialog. The contact list is read lazily on first use in
 * onViewCreated. Each contact becomes its own row, inflated into the contacts container. Tapping a
 * row starts that contact's intent and then dismisses the dialog, while the later button only
 * dismisses it.
 */
package ru.cyvatix.screen.supportcontacts

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import cyvatix.common.ui.util.MonkeySafeClickListener

class SupportContactsDialogFragment : DialogFragment() {

    /**
     * Lazy, so the arguments are only read once the view is being filled. This throws if the
     * fragment has no arguments, or if they hold no list under EXTRA_CONTACTS.
     */
    private val contacts: ArrayList<PresentationSupportContact> by lazy {
        requireArguments().getParcelableArrayList<PresentationSupportContact>(EXTRA_CONTACTS)
            ?: error("Can't resolve contacts list")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog has no title bar and uses the wrap-content alert style; this must be set in
        // onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, ru.cyvatix.core.R.style.Dialog_Alert_WrapContent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(ru.bruimafia.officialtickets.R.layout.dialog_app_rate_support_contacts, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(ru.cyvatix.core.R.id.laterButton).setOnClickListener(object :
            MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                dismiss()
            }
        })

        // Rows are inflated with the container as parent only for layout params (attach is false).
        // All of them are built by map first and added in order by forEach, so the on-screen order
        // matches the contacts list.
        contacts.map { contact ->
            LayoutInflater.from(requireContext()).inflate(
                ru.bruimafia.officialtickets.R.layout.item_support_contact,
                view.findViewById(ru.bruimafia.officialtickets.R.id.contactsContainer),
                false
            ).apply {
                findViewById<ImageView>(androidx.work.R.id.icon).apply {
                    setImageResource(contact.icon)
                }
                // The same icon view gets both the contact's image and a background tint resolved
                // from the contact's color resource.
                findViewById<ImageView>(androidx.work.R.id.icon)
                    .backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        contact.backgroundColor
                    )
                )
                findViewById<TextView>(androidx.work.R.id.title).text = context.getString(contact.title)
                setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // With no attached activity the intent is not started, but the dialog is
                        // still dismissed.
                        activity?.startActivity(contact.intent)
                        dismiss()
                    }
                })
            }
        }
            .forEach {
                view.findViewById<LinearLayout>(ru.bruimafia.officialtickets.R.id.contactsContainer).addView(it)
            }
    }

    companion object {
        /**
         * Callers must put the contacts list into the arguments under this key, or the lazy read
         * fails.
         */
        private const val EXTRA_CONTACTS = "contacts_extra"
    }
}
