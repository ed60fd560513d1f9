/*
 * Shows email and phone inputs, checks each one when it loses focus, reads both back as a model
 * and fills them from one. Both checks accept an empty value. retrieveFilledData throws when
 * either value fails its check. setData only rewrites a field whose text differs, then marks that
 * field valid or in error.
 */
package ru.cyvatix.screen.contacts

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.util.ContactsUtil
import java.util.regex.Pattern
import ru.cyvatix.ui.views.TextInputLayout
import ru.bruimafia.officialtickets.R

class ContactsView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        ViewGroup.inflate(context, R.layout.contact_view_layout, this)
        // In the layout editor preview the fields get no input types and no focus listeners.
        if (!isInEditMode) {
            val etEmail = findViewById<TextInputLayout>(R.id.etEmail)
            etEmail.apply {
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                // The check runs only when focus leaves the field (b is false); this listener
                // shows errors but does not clear them.
                setOnFocusChangeListener { _, b ->
                    if (!b && !isEmailValid(text.toString())) {
                        showError()
                    }
                }
            }

            val etPhone = findViewById<TextInputLayout>(R.id.etPhone)
            etPhone.apply {
                setInputType(InputType.TYPE_CLASS_PHONE)
                setOnFocusChangeListener { _, b ->
                    if (!b && !isPhoneValid(text.toString())) {
                        showError()
                    }
                }
            }

        }
    }

    private val email: String
        get() = findViewById<TextInputLayout>(R.id.etEmail).text.toString()

    private val phoneNumber: String
        get() {
            val phone = findViewById<TextInputLayout>(R.id.etPhone).text.toString()
            // Keeps only '+' and digits, so "+7 (912) 345-67-89" becomes "+79123456789".
            val pattern = Pattern.compile("([^+0-9])")
            return pattern.matcher(phone).replaceAll("")
        }

    /**
     * An empty email counts as valid, so the field is optional.
     */
    fun isEmailValid(email: String): Boolean = email.isEmpty() || ContactsUtil.isValidEmail(email)

    // A non-empty value is validated through the cleaned-up content of the phone field.
    fun isPhoneValid(phoneNumber: String): Boolean =
        phoneNumber.isEmpty() || ContactsUtil.PHONE_NUMBER.matcher(this.phoneNumber).matches()


    @Throws(IllegalArgumentException::class)
    fun retrieveFilledData(): ContactsViewModel {
        // The phone is read once and cleaned, and that same value goes into the model.
        val phoneNumber = phoneNumber
        if (!isPhoneValid(phoneNumber) || !isEmailValid(email)) {
            throw IllegalArgumentException("Document data is wrong")
        }
        return ContactsViewModel(email, phoneNumber)
    }

    fun setData(viewModel: ContactsViewModel) {
        val etEmail = findViewById<TextInputLayout>(R.id.etEmail)
        // Text is set only when it differs, so an unchanged field keeps its current text and error
        // state.
        if (viewModel.email != etEmail.text.toString()) {
            etEmail.setText(viewModel.email)
            if (isEmailValid(viewModel.email)) {
                etEmail.clearError()
            } else {
                etEmail.showError()
            }
        }
        val etPhone = findViewById<TextInputLayout>(R.id.etPhone)
        if (viewModel.phone != etPhone.text.toString()) {
            etPhone.setText(viewModel.phone)
            if (isPhoneValid(viewModel.phone)) {
                etPhone.clearError()
            } else {
                etPhone.showError()
            }
        }
    }

}
