/*
 * Renders an editable payment card form and keeps a PaymentCardFormState in step with what the
 * user types. bind pushes an outside state into the four inputs and their error markers.
 * onFinishInflate wires text watchers that space the card number into groups of four and the
 * expiration date into two pairs, switch the payment system icon, and write each edit back into
 * state. Every assignment to state goes through an observable delegate that calls
 * stateChangeListener, so callers hear of each edit and each bind. Display spaces are stripped
 * before the card number and expiration date reach the model.
 */
package cyvatix.flights.booking.assisted.payment.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cyvatix.flights.booking.assisted.domain.model.PaymentSystem
import cyvatix.flights.booking.assisted.payment.model.PaymentCardModel
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.view_assisted_booking_payment_card_form.view.*
import ru.cyvatix.screen.common.view.TextWatcherAdapter
import ru.cyvatix.ui.views.TextInputLayout
import ru.bruimafia.officialtickets.R

class PaymentCardFormView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Delegates.observable calls this callback after every assignment, even when the new value
     * equals the old one, so the listener fires on each watcher run and again at the end of bind.
     */
    private var state: PaymentCardFormState by Delegates.observable(PaymentCardFormState.EMPTY) { _, _, newValue ->
        stateChangeListener?.invoke(newValue)
    }

    /**
     * Null until a caller sets it; state changes made before then are not reported to anyone.
     */
    var stateChangeListener: ((PaymentCardFormState) -> Unit)? = null

    init {
        // Adds the child inputs to this layout; the synthetic accessors used later resolve against
        // these children.
        inflate(context, R.layout.view_assisted_booking_payment_card_form, this)

        setBackgroundResource(R.drawable.assisted_booking_credit_card_background)
        val padding = resources.getDimensionPixelOffset(R.dimen.assisted_booking_credit_card_padding)
        setPadding(padding, padding, padding, padding)

        // Being clickable and focusable makes the card consume touches on its background instead
        // of passing them to views beneath it.
        isClickable = true
        isFocusable = true
    }

    fun bind(paymentCardFormState: PaymentCardFormState) {
        val paymentCardModel = paymentCardFormState.paymentCard
        // Each setText runs the watchers registered in onFinishInflate, so the number is spaced
        // for display and state is rewritten field by field before the final assignment below.
        cardNumberTextInput.setText(paymentCardModel.number)
        expirationDateTextInput.setText(paymentCardModel.expirationDate)
        securityCodeTextInput.setText(paymentCardModel.securityCode)
        cardholderNameTextInput.setText(paymentCardModel.cardholderName)

        val errors = paymentCardFormState.errors
        // Only true flags act here; a false flag leaves that input's current error display
        // untouched.
        if (errors.cardNumberError) cardNumberTextInput.showError()
        if (errors.expirationDateError) expirationDateTextInput.showError()
        if (errors.securityCodeError) securityCodeTextInput.showError()
        if (errors.cardholderNameError) cardholderNameTextInput.showError()

        // Assigned last so the listener ends on exactly the state passed in, replacing the error
        // flags the watchers copied from hasError during the setText calls.
        state = paymentCardFormState
    }

    /**
     * Called once the view is inflated from XML, which the AttributeSet constructor is built for;
     * all input behaviour is attached here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // card number input configuration
        cardNumberTextInput.setInputType(InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        cardNumberTextInput.addTextChangedListener(object : TextWatcherAdapter() {

            // Guards against re-entry, because editable.replace below fires afterTextChanged on
            // this same watcher again.
            private var watchTextChanges = true

            override fun afterTextChanged(editable: Editable) {
                if (!watchTextChanges) return
                watchTextChanges = false

                var textToFormat = editable.toString().removeAllNonDigitSymbols()
                // Caps input at 19 digits, longer than the 16 of a common card number.
                if (textToFormat.length > 16 + 3) {
                    textToFormat = textToFormat.substring(0, 16 + 3)
                }

                var formatted = ""
                var dividerIndex = 0
                textToFormat.forEachIndexed { index, c ->
                    formatted += c
                    // A space follows each group of four, never after the last digit: with 16
                    // digits the length hits 4, 9, 14 and 19, where length % 4 equals dividerIndex
                    // 0, 1, 2, 3, giving "1234 5678 9012 3456"; with 19 digits a fourth space
                    // follows the sixteenth, and no later length % 4 can reach 4, so "789" stays
                    // as a tail.
                    if (formatted.length % 4 == dividerIndex && index != textToFormat.length - 1) {
                        formatted += " "
                        dividerIndex++
                    }
                }

                // Replacing only when the text differs avoids another round of change events for
                // text that is already formatted.
                if (editable.toString() != formatted) {
                    editable.replace(0, editable.length, formatted)
                }

                // Re-enabled after the replace so the next user edit is formatted.
                watchTextChanges = true
            }
        })
        cardNumberTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                val number = editable.toString().removeAllNonDigitSymbols()
                // A null result, such as for empty or unrecognised digits, hides the icon instead
                // of leaving a stale one.
                val paymentSystem = PaymentSystem.fromCardNumber(number)
                paymentSystemImageView.isVisible = paymentSystem != null
                if (paymentSystem != null) {
                    paymentSystemImageView.setImageResource(paymentSystem.toIconRes())
                }
            }
        })

        // expiration date configuration
        expirationDateTextInput.setInputType(InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        // Five characters fit the formatted shape of two digits, a space and two digits.
        expirationDateTextInput.setFilters(arrayOf(InputFilter.LengthFilter(5)))
        expirationDateTextInput.addTextChangedListener(object : TextWatcherAdapter() {

            private var watchTextChanges = true

            override fun afterTextChanged(editable: Editable) {
                if (!watchTextChanges) return
                watchTextChanges = false

                val textToFormat = editable.toString().removeAllNonDigitSymbols()

                var formatted = ""
                textToFormat.forEachIndexed { index, c ->
                    formatted += c
                    // One space goes after the second digit unless it is the last, so "1225"
                    // becomes "12 25" and "12" stays "12".
                    if (formatted.length == 2 && index != textToFormat.length - 1) {
                        formatted += " "
                    }
                }

                if (editable.toString() != formatted) {
                    editable.replace(0, editable.length, formatted)
                }

                watchTextChanges = true
            }
        })
        // The divider shows only while the hint is raised and hides again when the hint drops
        // back.
        expirationDateTextInput.hintViewListener = object : TextInputLayout.HintViewListener {
            override fun onHintUp() {
                expirationDateDivider.isVisible = true
            }

            override fun onHintDown() {
                expirationDateDivider.isVisible = false
            }
        }

        // security code configuration
        securityCodeTextInput.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        // Four characters at most; the text is stored as typed, without stripping.
        securityCodeTextInput.setFilters(arrayOf(InputFilter.LengthFilter(4)))

        // cardholder name configuration
        cardholderNameTextInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        cardNumberTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Stores digits only, so a displayed "1234 5678" is kept as "12345678"; the error
                // flag mirrors the input's hasError at this moment.
                state =
                    state.copy(
                        paymentCard = state.paymentCard.copy(number = editable.toString().removeAllNonDigitSymbols()),
                        errors = state.errors.copy(cardNumberError = cardNumberTextInput.hasError)
                    )
            }
        })

        expirationDateTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Stores digits only, so a displayed "12 25" becomes "1225" in the model.
                state =
                    state.copy(
                        paymentCard = state.paymentCard.copy(expirationDate = editable.toString().removeAllNonDigitSymbols()),
                        errors = state.errors.copy(expirationDateError = expirationDateTextInput.hasError)
                    )
            }
        })

        securityCodeTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // The security code is copied as typed, with no digit filtering.
                state =
                    state.copy(
                        paymentCard = state.paymentCard.copy(securityCode = editable.toString()),
                        errors = state.errors.copy(securityCodeError = securityCodeTextInput.hasError)
                    )
            }
        })

        cardholderNameTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // The cardholder name is copied as typed, with no trimming or case change.
                state =
                    state.copy(
                        paymentCard = state.paymentCard.copy(cardholderName = editable.toString()),
                        errors = state.errors.copy(cardholderNameError = cardholderNameTextInput.hasError)
                    )
            }
        })
    }

    /**
     * Immutable snapshot of the form; watchers replace it through copy rather than mutating it, so
     * every change is a new assignment that reaches the listener.
     */
    data class PaymentCardFormState(val paymentCard: PaymentCardModel, val errors: PaymentCardFormErrors) {
        companion object {
            val EMPTY = PaymentCardFormState(
                paymentCard = PaymentCardModel.EMPTY,
                errors = PaymentCardFormErrors.EMPTY
            )
        }
    }

    /**
     * One flag per input; bind raises an input's error only when its flag is true.
     */
    data class PaymentCardFormErrors(
        val cardNumberError: Boolean,
        val expirationDateError: Boolean,
        val securityCodeError: Boolean,
        val cardholderNameError: Boolean
    ) {
        companion object {
            val EMPTY = PaymentCardFormErrors(
                cardNumberError = false,
                expirationDateError = false,
                securityCodeError = false,
                cardholderNameError = false
            )
        }
    }

    companion object {
        /**
         * Keeps only characters for which Char.isDigit is true, which also admits non-ASCII
         * Unicode digits; an empty or digit-free string yields an empty string.
         */
        private fun String.removeAllNonDigitSymbols() = toCharArray().filter { it.isDigit() }.joinToString(separator = "")

        // Icon shown next to the card number for the detected payment system
        private fun PaymentSystem.toIconRes(): Int = when (this) {
            // This when is an expression over the enum, so it must cover every PaymentSystem
            // value; adding a value without a branch here fails to compile.
            PaymentSystem.AMERICAN_EXPRESS -> R.drawable.ic_payment_system_american_express
            PaymentSystem.DANKORT -> R.drawable.ic_payment_system_dankort
            PaymentSystem.DINERS_CLUB -> R.drawable.ic_payment_system_diners_club
            PaymentSystem.DISCOVER -> R.drawable.ic_payment_system_discover
            PaymentSystem.JCB -> R.drawable.ic_payment_system_jcb
            PaymentSystem.MAESTRO -> R.drawable.ic_payment_system_maestro
            PaymentSystem.MASTER_CARD -> R.drawable.ic_payment_system_master_card
            PaymentSystem.MIR -> R.drawable.ic_payment_system_mir
            PaymentSystem.RU_PAY -> R.drawable.ic_payment_system_ru_pay
            PaymentSystem.UNION_PAY -> R.drawable.ic_payment_system_union_pay
            PaymentSystem.VISA_ELECTRON -> R.drawable.ic_payment_system_visa_electron
            PaymentSystem.VISA -> R.drawable.ic_payment_system_visa
        }
    }
}
