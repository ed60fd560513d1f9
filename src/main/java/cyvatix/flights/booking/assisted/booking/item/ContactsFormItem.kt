/*
 * Shows an editable email and phone form as a Groupie row and keeps the entered values and error
 * flags on the item itself. Watchers added once per view holder copy each edit into the item that
 * holder currently shows. Every assignment to the contacts, whether from typing or from the public
 * setter, reports the new model through onContactsChanged.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import cyvatix.flights.booking.assisted.booking.model.ContactsModel
import com.smartlook.sdk.smartlook.Smartlook
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_contacts_form.*
import kotlin.properties.Delegates
import ru.bruimafia.officialtickets.R

internal class ContactsFormItem(
    contacts: ContactsModel,
    onContactsChanged: (ContactsModel) -> Unit
) : Item() {

    /**
     * The observer runs on every assignment, even when the new model equals the old one. Example:
     * typing b into a field holding a sets email to ab and makes one callback with that model.
     */
    private var _contacts: ContactsModel by Delegates.observable(contacts) { _, _, newContacts ->
        onContactsChanged(newContacts)
    }

    /**
     * Both flags start false, so a fresh form shows no errors until a watcher or the setter
     * changes them.
     */
    private var _errors: ContactsFormErrors = ContactsFormErrors(
        emailError = false,
        phoneNumberError = false
    )

    /** The contacts the next bind shows; the screen sets them from its state. */
    var contacts: ContactsModel
        get() = _contacts
        set(value) { _contacts = value }

    /** Error flags the next bind shows; the screen sets them from a validation. */
    var errors: ContactsFormErrors
        get() = _errors
        set(value) { _errors = value }

    override fun getLayout(): Int =
        R.layout.item_assisted_booking_contacts_form

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val contacts = _contacts
        val errors = _errors
        viewHolder.emailTextInput.setText(contacts.email)
        viewHolder.phoneNumberTextInput.setText(contacts.phoneNumber)
        if (errors.emailError) {
            viewHolder.emailTextInput.showError()
        }
        if (errors.phoneNumberError) {
            viewHolder.phoneNumberTextInput.showError()
        }
        _errors = errors
    }

    /**
     * Runs once per view holder rather than once per bind, so the watchers are added only once
     * even when the holder is rebound.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return super.createViewHolder(itemView).apply {
            // Flags are OR-ed into one input type: plain text with autocomplete and the email
            // address variation.
            emailTextInput.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            )
            emailTextInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The holder may be reused for another ContactsFormItem, so the edit goes to
                    // the item it is bound to now. When no item is set, it falls back to the item
                    // that created the holder.
                    val current = item as? ContactsFormItem ?: this@ContactsFormItem
                    current._contacts = current._contacts.copy(
                        email = editable.toString()
                    )
                    // The flag is copied from the input's own hasError at the moment of the edit,
                    // so it reflects the view's state after each change.
                    current._errors = current._errors.copy(
                        emailError = emailTextInput.hasError
                    )
                }

                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // ignore
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // ignore
                }
            })
            // The phone input uses the platform phone keyboard; its watcher does the same as the
            // email one for phoneNumber and phoneNumberError.
            phoneNumberTextInput.setInputType(InputType.TYPE_CLASS_PHONE)
            phoneNumberTextInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val current = item as? ContactsFormItem ?: this@ContactsFormItem
                    current._contacts = current._contacts.copy(
                        phoneNumber = editable.toString()
                    )
                    current._errors = current._errors.copy(
                        phoneNumberError = phoneNumberTextInput.hasError
                    )
                }

                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // ignore
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // ignore
                }
            })
            // Assumes the third child of each input is an EditText; any other view there would
            // throw ClassCastException at the cast.
            Smartlook.registerWhitelistedViews(
                listOf(
                    emailTextInput.getChildAt(2) as EditText,
                    phoneNumberTextInput.getChildAt(2) as EditText
                )
            )
        }
    }

}
