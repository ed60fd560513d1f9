/*
 * Shows and edits one passenger's details during assisted booking as an MVP view: user input turns
 * into Action values, and the screen is redrawn through bind and the show methods. observeActions
 * merges the widget streams with two relays. actionsRelay carries events raised from callbacks:
 * agreement links, picks of saved documents, back, the dialog result and undo.
 * documentNumberTextChanges is fed by whichever text watcher is currently attached to the document
 * number field. bind redraws everything from a State, choosing name and document number hints,
 * masks and visibility from the selected document type, and it swaps the document number watcher
 * when its mask changes. The presenter comes from a Dagger component built from passengerIndex and
 * the host activity's component.
 */
package cyvatix.flights.booking.assisted.passengerform

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged

import cyvatix.common.ui.util.argument
import cyvatix.common.ui.util.applySystemWindowInsetsToPadding
import cyvatix.common.ui.util.getThemeColor
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.common.ui.util.nonConfigurationInstance
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.passengerform.PassengerFormMvpView.Action.*
import cyvatix.flights.booking.assisted.passengerform.PassengerFormMvpView.Action
import cyvatix.flights.booking.assisted.passengerform.PassengerFormMvpView.State
import cyvatix.flights.booking.assisted.passengerform.adapter.DocumentsAdapter
import cyvatix.flights.booking.assisted.passengerform.di.DaggerPassengerFormComponent
import cyvatix.flights.booking.assisted.passengerform.di.PassengerFormComponent
import cyvatix.flights.booking.assisted.passengerform.model.DocumentNumberFieldParams
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentFieldAvailability
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType
import cyvatix.flights.booking.assisted.passengerform.model.PassengerNameFieldParams
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.AgeNotAllowedForBirthCertificate
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.AgeNotMatchPassengerType
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.AgeNotMatchPassengerType.AgeCannotLessForPassengerType
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.AgeNotMatchPassengerType.AgeMustLessForPassengerType
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.BirthDateEmptyError
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.BirthDateIncorrectError
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.BirthDateInvalidLengthError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError.DocumentExpirationDateEmptyError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError.DocumentExpirationDateExpiredNowError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError.DocumentExpirationDateExpiredOnFlightError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError.DocumentExpirationDateIncorrectError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError.DocumentExpirationDateInvalidLengthError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberEmptyError
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberInvalidError
import cyvatix.flights.booking.assisted.passengerform.validation.GenderError
import cyvatix.flights.booking.assisted.passengerform.validation.GenderError.GenderEmptyError
import cyvatix.flights.booking.assisted.passengerform.validation.NameError
import cyvatix.flights.booking.assisted.passengerform.validation.NameError.NameEmptyError
import cyvatix.flights.booking.assisted.passengerform.validation.NameError.NameInvalidCharacterError
import cyvatix.flights.booking.assisted.passengerform.validation.PassengerFormValidationErrors
import cyvatix.flights.booking.assisted.util.addOnFocusChangeListener
import cyvatix.flights.booking.assisted.util.goofyDialog
import cyvatix.flights.booking.assisted.util.indeterminateProgressDialog
import cyvatix.flights.booking.assisted.util.removeOnFocusChangeListener
import cyvatix.flights.booking.assisted.util.setAllCapsInput
import cyvatix.flights.booking.assisted.util.setInputMask
import cyvatix.flights.booking.assisted.util.rxbinding.checkedChanges
import cyvatix.flights.booking.assisted.util.rxbinding.textInputClicks
import cyvatix.flights.booking.assisted.util.rxbinding.textChanges
import cyvatix.flights.booking.assisted.util.rxbinding.focusChanges
import cyvatix.flights.booking.assisted.view.AssistedTextInputLayout.HintLabelParams

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.calbelor.ui.screen.search.gates.GatesItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.smartlook.sdk.smartlook.Smartlook

import io.reactivex.Observable

import kotlinx.android.synthetic.main.fragment_assisted_booking_passenger_form.*

import ru.cyvatix.core.R
import ru.cyvatix.ui.dialogs.base.GoofyDialog
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.ui.snackbar.AsSnackbar

/**
 * Also receives GoofyDialog callbacks, so the answer to the discard-changes dialog can be turned
 * into an action.
 */
class PassengerFormFragment :
  BaseMvpFragment<PassengerFormMvpView, PassengerFormMvpPresenter>(),
  PassengerFormMvpView,
  GoofyDialog.OnDialogActionCallback {

  /**
   * Read from the fragment arguments and fed into the component below, so it must be set through
   * create before component is first accessed.
   */
  private var passengerIndex: Int by argument()

  /**
   * Built on first access from passengerIndex and the host's component. The host must be an
   * AssistedBookingActivity or the cast throws. createPresenter takes the presenter from here.
   */
  private val component: PassengerFormComponent by nonConfigurationInstance {
    DaggerPassengerFormComponent
      .factory()
      .create(passengerIndex, (activity as AssistedBookingActivity).component)
  }

  /**
   * Set by showDocumentRecognitionProgress and dismissed by hideDocumentRecognitionProgress. It
   * stays null until the first show, so hiding before then does nothing.
   */
  private var documentRecognitionProgressDialog: ProgressDialog? = null

  /**
   * Holds whichever watcher currently feeds documentNumberTextChanges: a MaskedTextChangedListener
   * when the document type has a mask, otherwise the plain watcher returned by doOnTextChanged.
   * bind compares it with the new mask to decide whether to swap it, and onDestroyView resets it
   * to null.
   */
  private var documentNumberTextChangedListener: TextWatcher? = null
  /**
   * Carries actions raised from callbacks rather than from widget streams. A PublishRelay keeps
   * nothing, so an action accepted while nobody subscribes to observeActions is lost.
   */
  private val actionsRelay: PublishRelay<Action> = PublishRelay.create()
  /**
   * Document number text arrives here instead of through a widget stream because its value depends
   * on the attached watcher. The masked listener passes the extracted value, and the plain watcher
   * passes the raw text.
   */
  private val documentNumberTextChanges: PublishRelay<String> = PublishRelay.create()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(
      ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking_passenger_form,
      container,
      false
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.applySystemWindowInsetsToPadding(bottom = true)

    // Names and the document number are typed in capitals. Both date fields share the fixed date
    // mask, while the document number mask is chosen per document type in bind.
    lastNameInputEditText.setAllCapsInput(true)
    firstNameInputEditText.setAllCapsInput(true)
    secondNameInputEditText.setAllCapsInput(true)
    documentNumberInputEditText.setAllCapsInput(true)

    birthDateInputEditText.setInputMask(INPUT_MASK_DATE)
    documentExpirationDateInputEditText.setInputMask(INPUT_MASK_DATE)

    // LinkMovementMethod is what delivers taps to the ClickableSpans set below; without it the
    // links are drawn but do nothing.
    agreementsTextView.movementMethod = LinkMovementMethod.getInstance()
    // Both phrases are formatted into the agreement text and then located with indexOf to place
    // the spans. The formatted text must contain each phrase, because indexOf returns -1 otherwise
    // and the span range would start before the text. Only the first occurrence of each phrase is
    // spanned.
    agreementsTextView.text = buildSpannedString {
      val partOfTerm =
        agreementsTextView.resources.getString(R.string.assisted_first_step_save_passengers_agreements_terms_of_use)
      val privacyPolicy =
        agreementsTextView.resources.getString(R.string.assisted_first_step_save_passengers_agreements_privacy)
      append(
        agreementsTextView.resources.getString(
          R.string.assisted_first_step_save_passengers_agreements,
          partOfTerm,
          privacyPolicy
        )
      )
      setSpan(
        /* what = */ object : ClickableSpan() {
          override fun onClick(widget: View) {
            actionsRelay.accept(TermsLinkClicked)
          }
        },
        /* start = */ indexOf(partOfTerm),
        /* end = */ indexOf(partOfTerm) + partOfTerm.length,
        /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      // Colors the same range as the terms link with the theme accent color, as a span separate
      // from the click handler.
      setSpan(
        /* what = */ ForegroundColorSpan(
          agreementsTextView.getThemeColor(R.attr.colorAccent)
        ),
        /* start = */ indexOf(partOfTerm),
        /* end = */ indexOf(partOfTerm) + partOfTerm.length,
        /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      setSpan(
        /* what = */ object : ClickableSpan() {
          override fun onClick(widget: View) {
            actionsRelay.accept(PrivacyLinkClicked)
          }
        },
        /* start = */ indexOf(privacyPolicy),
        /* end = */ indexOf(privacyPolicy) + privacyPolicy.length,
        /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      setSpan(
        /* what = */ ForegroundColorSpan(
          agreementsTextView.getThemeColor(R.attr.colorAccent)
        ),
        /* start = */ indexOf(privacyPolicy),
        /* end = */ indexOf(privacyPolicy) + privacyPolicy.length,
        /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }

    // Tapping a saved document sends DocumentSelected. bind later casts the adapter back to
    // DocumentsAdapter, so this must stay the adapter type.
    documentsRecyclerView.adapter = DocumentsAdapter { document ->
      actionsRelay.accept(DocumentSelected(document))
    }
    // Spacing between document items comes from the standard margin dimension in pixels.
    documentsRecyclerView.addItemDecoration(
      GatesItemDecoration(
        documentsRecyclerView.resources.getDimensionPixelOffset(R.dimen.guides_standard_margin)
      )
    )

    // Only these six fields are registered as whitelisted views with Smartlook; last name,
    // document number and expiration date are not in the list.
    Smartlook.registerWhitelistedViews(
      listOf(
        nationalityInputEditText,
        documentTypeInputEditText,
        firstNameInputEditText,
        secondNameInputEditText,
        birthDateInputEditText,
        genderInputEditText,
      )
    )
  }

  /**
   * Returns one stream for all user input. The document number stream passes through
   * distinctUntilChanged, so when bind sets the same value again and the watcher fires, no
   * duplicate action goes out. Repeated checked values from the save-data switch are dropped the
   * same way.
   */
  override fun observeActions(): Observable<Action> {
    return Observable
      .mergeArray(
        saveButton.clicks().map { SaveButtonClicked },
        clearFormButton.clicks().map { ClearFormButtonClicked },
        scanDocumentButton.clicks().map { ScanDocumentButtonClicked },
        genderInputEditText.textInputClicks().map { GenderClicked },
        nationalityInputEditText.textInputClicks().map { NationalityClicked },
        documentTypeInputEditText.textInputClicks().map { DocumentTypeClicked },
        lastNameInputEditText.textChanges().map { LastNameTextChanged(it.toString()) },
        lastNameInputEditText.focusChanges().map { LastNameFocusChanged(it) },
        firstNameInputEditText.textChanges().map { FirstNameTextChanged(it.toString()) },
        firstNameInputEditText.focusChanges().map { FirstNameFocusChanged(it) },
        secondNameInputEditText.textChanges().map { SecondNameTextChanged(it.toString()) },
        secondNameInputEditText.focusChanges().map { SecondNameFocusChanged(it) },
        birthDateInputEditText.textChanges().map { BirthDateTextChanged(it.toString()) },
        birthDateInputEditText.focusChanges().map { BirthDateFocusChanged(it) },
        documentNumberTextChanges.distinctUntilChanged().map { DocumentNumberTextChanged(it) },
        documentNumberInputEditText.focusChanges().map { DocumentNumberFocusChanged(it) },
        documentExpirationDateInputEditText.textChanges()
          .map { DocumentExpirationDateTextChanged(it.toString()) },
        documentExpirationDateInputEditText.focusChanges()
          .map { DocumentExpirationDateFocusChanged(it) },
        savePassengerDataSwitch
          .checkedChanges()
          .distinctUntilChanged()
          .map(::SavePassengerDataCheckedChanged),
        actionsRelay
      )
  }

  /**
   * Redraws the whole form from the state and may run many times. Each step overwrites rather than
   * adds, except the document number watcher, which is replaced only when its mask changes. The
   * watcher is settled before setText on the document number, so the value set below passes
   * through the current mask.
   */
  override fun bind(state: State) {
    val model = state.model

    toolbar?.setToolbarSubtitle(model.passengerType.string)

    val availableUserDocuments = model.availableUserDocuments
    // The saved documents list is hidden when empty and refreshed through submitList. The cast
    // relies on the adapter installed in onViewCreated.
    documentsRecyclerView.isVisible = availableUserDocuments.isNotEmpty()
    val documentsAdapter = documentsRecyclerView.adapter as DocumentsAdapter
    documentsAdapter.submitList(availableUserDocuments)

    // Name fields follow the document: the Russian internal passport and the birth certificate use
    // Cyrillic params, both passport types use Latin, and an unknown document uses the combined
    // Latin and Cyrillic params.
    val passengerNameFieldParams = when (model.documentFields.documentType) {
      DocumentType.RUSSIAN_PASSPORT -> PassengerNameFieldParams.LATIN
      DocumentType.RUSSIAN_INTERNAL_PASSPORT -> PassengerNameFieldParams.CYRILLIC
      DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> PassengerNameFieldParams.CYRILLIC
      DocumentType.NON_RUSSIAN_PASSPORT -> PassengerNameFieldParams.LATIN
      DocumentType.UNKNOWN_DOCUMENT -> PassengerNameFieldParams.LATIN_CYRILLIC
    }
    val isSecondNameOptional = model.documentFields.documentType.secondNameAvailability ==
      DocumentFieldAvailability.OPTIONAL

    // Each name layout gets its placeholder and in-focus label from the chosen params. Its hint
    // and resting label share one fixed string.
    lastNameInputLayout.run {
      val placeholder = passengerNameFieldParams.placeholder.lastName
      val hint = getString(R.string.last_name_hint)
      setPlaceholderText(placeholder)
      hintLabelParams = HintLabelParams(
          hint = hint,
          label = hint,
          labelInFocus = getString(passengerNameFieldParams.label.lastName)
      )
    }
    firstNameInputLayout.run {
      val placeholder = passengerNameFieldParams.placeholder.firstName
      val hint = getString(R.string.first_name_hint)
      setPlaceholderText(placeholder)
      hintLabelParams = HintLabelParams(
          hint = hint,
          label = hint,
          labelInFocus = getString(passengerNameFieldParams.label.firstName)
      )
    }
    secondNameInputLayout.run {
      val placeholder = passengerNameFieldParams.placeholder.secondName
      // The hint says the second name is optional when the type allows that, but the label keeps
      // the plain second name text in both cases.
      val hint = if (isSecondNameOptional) {
        getString(R.string.assisted_booking_passenger_form_optional_second_name_hint)
      } else {
        getString(R.string.assisted_booking_passenger_form_second_name_hint)
      }
      setPlaceholderText(placeholder)
      hintLabelParams = HintLabelParams(
          hint = hint,
          label = getString(R.string.assisted_booking_passenger_form_second_name_hint),
          labelInFocus = getString(passengerNameFieldParams.label.secondName)
      )
    }

    // Picks the document number params by type. Their mask decides below which watcher is
    // installed.
    val documentNumberFieldParams = when (model.documentFields.documentType) {
      DocumentType.RUSSIAN_PASSPORT -> DocumentNumberFieldParams.RUSSIAN_PASSPORT
      DocumentType.RUSSIAN_INTERNAL_PASSPORT -> DocumentNumberFieldParams.RUSSIAN_INTERNAL_PASSPORT
      DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> DocumentNumberFieldParams.RUSSIAN_BIRTH_CERTIFICATE
      DocumentType.NON_RUSSIAN_PASSPORT -> DocumentNumberFieldParams.NON_RUSSIAN_PASSPORT
      DocumentType.UNKNOWN_DOCUMENT -> DocumentNumberFieldParams.UNKNOWN_DOCUMENT
    }

    val mask = documentNumberFieldParams.mask
    val documentNumberTextChangedListener = this.documentNumberTextChangedListener
    // The installed listener is replaced only when it no longer fits the document number mask
    val isListenerUpToDate = when (documentNumberTextChangedListener) {
      // No watcher yet is always out of date. A masked listener is current only if its
      // primaryFormat equals the new mask, and a plain watcher is current only while the mask is
      // empty. For example, switching from a type with a mask to one whose mask is empty leaves a
      // masked listener whose format differs from the empty string, so it is removed and a plain
      // watcher is installed.
      null -> false
      is MaskedTextChangedListener -> documentNumberTextChangedListener.primaryFormat == mask
      else -> mask.isEmpty()
    }
    if (!isListenerUpToDate) {
      // A masked listener was registered as both a text listener and a focus listener, so it comes
      // off both. A plain watcher was only ever added as a text watcher.
      if (documentNumberTextChangedListener is MaskedTextChangedListener) {
        documentNumberInputEditText.removeTextChangedListener(documentNumberTextChangedListener)
        documentNumberInputEditText.removeOnFocusChangeListener(documentNumberTextChangedListener)
      } else if (documentNumberTextChangedListener != null) {
        documentNumberInputEditText.removeTextChangedListener(documentNumberTextChangedListener)
      }
      // The new watcher is stored so the next bind can compare it against the mask and
      // onDestroyView can drop it.
      this.documentNumberTextChangedListener = if (mask.isNotEmpty()) {
        MaskedTextChangedListener(
          mask,
          documentNumberInputEditText,
          object : MaskedTextChangedListener.ValueListener {
            // Forwards the extracted value, so the presenter receives the number as the mask
            // extracts it, not the formatted text; maskFilled and formattedValue are ignored.
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
              documentNumberTextChanges.accept(extractedValue)
            }
          }
        ).also { maskedTextChangedListener: MaskedTextChangedListener ->
          documentNumberInputEditText.addTextChangedListener(maskedTextChangedListener)
          // Registered for focus changes too, using the same helper pair that removes it above.
          documentNumberInputEditText.addOnFocusChangeListener(maskedTextChangedListener)
        }
      } else {
        // With no mask, the raw text is forwarded. doOnTextChanged both attaches the watcher and
        // returns it, and that return value becomes the stored listener.
        documentNumberInputEditText.doOnTextChanged { text, _, _, _ ->
          documentNumberTextChanges.accept(text.toString())
        }
      }
    }

    // The placeholder and in-focus label come from the document params, while the hint and resting
    // label use the shared document number string.
    documentNumberInputLayout.run {
      setPlaceholderText(documentNumberFieldParams.placeholder)
      hintLabelParams = HintLabelParams(
          hint = getString(R.string.doc_number),
          label = getString(R.string.doc_number),
          labelInFocus = getString(documentNumberFieldParams.label)
      )
    }

    // As with the second name, the expiration hint says optional when the type allows that, while
    // the label stays the same.
    val isExpirationOptional = model.documentFields.documentType.expirationDateAvailability ==
      DocumentFieldAvailability.OPTIONAL
    documentExpirationDateInputLayout.run {
      hintLabelParams = HintLabelParams(
          hint = if (isExpirationOptional) {
            getString(R.string.assisted_booking_passenger_form_optional_document_expiration_date_hint)
          } else {
            getString(R.string.assisted_booking_passenger_form_document_expiration_date_hint)
          },
          label = getString(R.string.assisted_booking_passenger_form_document_expiration_date_hint)
      )
    }

    // With one document type or none to choose from, the field is disabled and its end icon
    // hidden.
    val isDocumentTypeChangeable = model.availableDocumentTypes.size > 1
    documentTypeInputLayout.run {
      isEnabled = isDocumentTypeChangeable
      isEndIconVisible = isDocumentTypeChangeable
    }

    // Every text field is overwritten from the model on each bind. setText on the document number
    // fires the watcher chosen above, and observeActions drops the echo when the value is
    // unchanged.
    val documentFields = model.documentFields
    nationalityInputEditText.setText(documentFields.nationality.name)
    documentTypeInputEditText.setText(getString(documentFields.documentType.string))
    lastNameInputEditText.setText(documentFields.lastName)
    firstNameInputEditText.setText(documentFields.firstName)
    secondNameInputEditText.setText(documentFields.secondName)
    // Second name and expiration date are hidden only when the type marks them NOT_AVAILABLE; they
    // stay visible when optional or required.
    secondNameInputLayout.isVisible = documentFields.documentType.secondNameAvailability !=
      DocumentFieldAvailability.NOT_AVAILABLE
    birthDateInputEditText.setText(documentFields.birthDate)
    // A null gender sets null text, which leaves the field empty.
    genderInputEditText.setText(documentFields.gender?.let { getString(it.string) })
    documentNumberInputEditText.setText(documentFields.documentNumber)
    documentExpirationDateInputEditText.setText(documentFields.documentExpirationDate)
    documentExpirationDateInputLayout.isVisible =
      documentFields.documentType.expirationDateAvailability !=
      DocumentFieldAvailability.NOT_AVAILABLE

    // The clear button shows only when clearing would change something, that is, when
    // documentFields differs from its own clear() result. A form already equal to its cleared
    // state hides the button.
    clearFormButton.isVisible = documentFields != documentFields.clear()

    // Visibility and checked state of the save switch both come straight from the model.
    savePassengerDataLayout.isVisible = model.isSavePassengerDataAvailable
    savePassengerDataSwitch.isChecked = model.isSavePassengerDataChecked
  }

  /**
   * Always consumes back, so the fragment never closes itself here; what happens next depends on
   * whatever handles BackButtonClicked.
   */
  override fun onBackPressed(): Boolean {
    actionsRelay.accept(BackButtonClicked)
    return true
  }

  override fun createPresenter(): PassengerFormMvpPresenter {
    return component.presenter
  }

  override fun showLastNameError(error: NameError?) {
    lastNameInputLayout.setNameError(error)
  }

  override fun showFirstNameError(error: NameError?) {
    firstNameInputLayout.setNameError(error)
  }

  override fun showSecondNameError(error: NameError?) {
    secondNameInputLayout.setNameError(error)
  }

  /**
   * Shared by the three name fields, and a null error clears the field. The invalid-character
   * message is picked by the validator's ordinal, so reordering its enum changes the mapping, and
   * any ordinal above 2 throws NoWhenBranchMatchedException.
   */
  fun TextInputLayout.setNameError(error: NameError?) {
    this.error = when (error) {
      NameEmptyError -> getString(R.string.assisted_booking_passenger_form_validation_required_field_empty)
      is NameInvalidCharacterError -> {
        // Validator types in declaration order: latin, cyrillic, latin with cyrillic
        when (error.validatorType.ordinal) {
          0 -> {
            getString(R.string.assisted_booking_passenger_form_validation_latin_name_invalid_character)
          }
          1 -> {
            getString(R.string.assisted_booking_passenger_form_validation_cyrillic_name_invalid_character)
          }
          2 -> {
            getString(R.string.assisted_booking_passenger_form_validation_latin_cyrillic_name_invalid_character)
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      null -> null
    }
  }

  /**
   * Maps each birth date error to a message, and null clears it. Age errors need the passenger
   * type in genitive form plus the age carried by the error. As in setNameError, an ordinal
   * outside 0 to 2 throws.
   */
  override fun showBirthDateError(error: BirthDateError?) {
    birthDateInputLayout.error = when (error) {
      BirthDateEmptyError -> {
        getString(R.string.assisted_booking_passenger_form_validation_required_field_empty)
      }
      BirthDateInvalidLengthError -> {
        getString(R.string.assisted_booking_passenger_form_validation_date_invalid_length)
      }
      BirthDateIncorrectError -> {
        getString(R.string.assisted_booking_passenger_form_validation_date_incorrect)
      }
      AgeNotAllowedForBirthCertificate -> {
        getString(R.string.assisted_booking_passenger_form_validation_age_not_allowed_for_birth_certificate)
      }
      is AgeNotMatchPassengerType -> {
        // Passenger types in declaration order: adult, children, infants
        val passengerTypeString = when (error.passengerType.ordinal) {
          0 -> getString(R.string.assisted_booking_passenger_type_adult_genitive)
          1 -> getString(R.string.assisted_booking_passenger_type_children_genitive)
          2 -> getString(R.string.assisted_booking_passenger_type_infants_genitive)
          else -> throw NoWhenBranchMatchedException()
        }
        // The must-less and cannot-less cases differ only in the format string; both take the
        // genitive type and error.age.
        when (error) {
          is AgeMustLessForPassengerType -> {
            getString(
              R.string.assisted_booking_passenger_form_validation_age_must_less_for_passenger_type,
              passengerTypeString,
              error.age
            )
          }
          is AgeCannotLessForPassengerType -> {
            getString(
              R.string.assisted_booking_passenger_form_validation_age_cannot_less_for_passenger_type,
              passengerTypeString,
              error.age
            )
          }
        }
      }
      null -> null
    }
  }

  override fun showGenderError(error: GenderError?) {
    // Only a missing gender is reported, and null clears the error.
    genderInputLayout.error = when (error) {
      GenderEmptyError -> {
        getString(R.string.assisted_booking_passenger_form_validation_required_field_empty)
      }
      null -> null
    }
  }

  override fun showDocumentNumberError(error: DocumentNumberError?) {
    documentNumberInputLayout.error = when (error) {
      DocumentNumberEmptyError -> {
        getString(R.string.assisted_booking_passenger_form_validation_required_field_empty)
      }
      is DocumentNumberInvalidError -> {
        // The message follows the document type carried by the error, not necessarily the type
        // selected in the form.
        when (error.documentType) {
          DocumentType.RUSSIAN_PASSPORT -> {
            getString(R.string.assisted_booking_passenger_form_validation_russian_passport_number_invalid)
          }
          DocumentType.RUSSIAN_INTERNAL_PASSPORT -> {
            getString(R.string.assisted_booking_passenger_form_validation_russian_internal_passport_number_invalid)
          }
          DocumentType.RUSSIAN_BIRTH_CERTIFICATE -> {
            getString(R.string.assisted_booking_passenger_form_validation_russian_birth_certificate_number_invalid)
          }
          DocumentType.NON_RUSSIAN_PASSPORT -> {
            getString(R.string.assisted_booking_passenger_form_validation_non_russian_passport_number_invalid)
          }
          DocumentType.UNKNOWN_DOCUMENT -> {
            getString(R.string.assisted_booking_passenger_form_validation_unknown_document_number_invalid)
          }
        }
      }
      null -> null
    }
  }

  override fun showDocumentExpirationDateError(error: DocumentExpirationDateError?) {
    documentExpirationDateInputLayout.error = when (error) {
      DocumentExpirationDateEmptyError -> {
        getString(R.string.assisted_booking_passenger_form_validation_required_field_empty)
      }
      DocumentExpirationDateInvalidLengthError -> {
        getString(R.string.assisted_booking_passenger_form_validation_date_invalid_length)
      }
      DocumentExpirationDateIncorrectError -> {
        getString(R.string.assisted_booking_passenger_form_validation_date_incorrect)
      }
      // Expired now and expired by the flight share one message.
      DocumentExpirationDateExpiredNowError,
      DocumentExpirationDateExpiredOnFlightError -> {
        getString(R.string.assisted_booking_passenger_form_validation_document_expiration_date_expired)
      }
      null -> null
    }
  }

  /**
   * Sets the error of every field, so null entries clear earlier errors. Focus and scroll then go
   * to the first failing field in form order, checking last name before first name even though
   * first name is set first above. For example, errors only on gender and document number move
   * focus to the gender layout. With no errors, focus and scroll stay where they are.
   */
  override fun showValidationErrors(errors: PassengerFormValidationErrors) {
    showFirstNameError(errors.firstNameError)
    showLastNameError(errors.lastNameError)
    showSecondNameError(errors.secondNameError)
    showBirthDateError(errors.birthDateError)
    showGenderError(errors.genderError)
    showDocumentNumberError(errors.documentNumberError)
    showDocumentExpirationDateError(errors.documentExpirationDateError)

    when {
      errors.lastNameError != null -> lastNameInputLayout
      errors.firstNameError != null -> firstNameInputLayout
      errors.secondNameError != null -> secondNameInputLayout
      errors.birthDateError != null -> birthDateInputLayout
      errors.genderError != null -> genderInputLayout
      errors.documentNumberError != null -> documentNumberInputLayout
      errors.documentExpirationDateError != null -> documentExpirationDateInputLayout
      else -> null
    }?.let { firstErrorView ->
      firstErrorView.requestFocus()
      // Scrolls by the layout's left and top, which are measured from its parent.
      scrollView.scrollTo(firstErrorView.left, firstErrorView.top)
    }
  }

  override fun showTakeDocumentPictureError() {
    // Snackbars need the fragment's view. After onDestroyView it is null, and nothing is shown.
    view?.let { view: View ->
      AsSnackbar
        .make(
          /* view = */ view,
          /* textId = */ R.string.assisted_booking_error_taking_document_picture,
          /* duration = */ Snackbar.LENGTH_LONG
        )
        .show()
    }
  }

  override fun showDocumentRecognitionProgress() {
    // The empty onCancel means cancelling the dialog sends nothing back. The reference is kept so
    // hideDocumentRecognitionProgress can dismiss it.
    documentRecognitionProgressDialog = indeterminateProgressDialog(
      message = R.string.assisted_booking_document_recognition_progress,
      onCancel = {}
    )
  }

  override fun hideDocumentRecognitionProgress() {
    documentRecognitionProgressDialog?.dismiss()
  }

  override fun showScannedDocumentTypeError(documentType: DocumentType) {
    // The message includes the localized name of the scanned document type; as above, nothing is
    // shown without a view.
    view?.let { view: View ->
      val message = getString(
        R.string.assisted_booking_passenger_form_scanned_document_type_error,
        getString(documentType.string)
      )
      AsSnackbar
        .make(view, message, Snackbar.LENGTH_LONG)
        .show()
    }
  }

  override fun showDocumentRecognitionError() {
    view?.let { view: View ->
      AsSnackbar
        .make(
          /* view = */ view,
          /* textId = */ R.string.assisted_booking_document_recognition_error,
          /* duration = */ Snackbar.LENGTH_LONG
        )
        .show()
    }
  }

  override fun showDiscardChangesConfirmationDialog() {
    // The answer comes back through onDialogActionEvent, matched by
    // DIALOG_DISCARD_CHANGES_CONFIRMATION.
    goofyDialog(
      title = getString(
        R.string.assisted_booking_passenger_form_discard_changes_confirmation_dialog_title
      ),
      positiveButtonText = getString(R.string.assisted_booking_passenger_form_discard_changes_action),
      negativeButtonText = getString(R.string.assisted_booking_passenger_form_keep_changes_action),
      tag = DIALOG_DISCARD_CHANGES_CONFIRMATION
    )
  }

  /**
   * Only the positive button of the discard dialog turns into an action. The keep-changes button
   * and unknown tags are ignored.
   */
  override fun onDialogActionEvent(tag: String?, action: GoofyDialog.DialogAction) {
    when (tag) {
      DIALOG_DISCARD_CHANGES_CONFIRMATION -> if (action is GoofyDialog.DialogAction.POSITIVE) {
        actionsRelay.accept(DiscardChangesConfirmButtonClicked)
      }
    }
  }

  override fun showFormClearedSnackbar() {
    view?.let { view: View ->
      val snackbar = AsSnackbar.make(view, R.string.assisted_booking_passenger_form_cleared, Snackbar.LENGTH_LONG)
      // Undo stays available while the snackbar is visible and emits UndoClearFormButtonClicked.
      snackbar.setAction(R.string.assisted_booking_passenger_form_undo_action) {
        actionsRelay.accept(UndoClearFormButtonClicked)
      }
      snackbar.show()
    }
  }

  /**
   * Hides the keyboard of whatever view has focus in the activity. Resetting the listener to null
   * makes the next bind on a recreated view treat the watcher as out of date and install a fresh
   * one on the new document number field.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    activity?.currentFocus?.hideKeyboard()
    documentNumberTextChangedListener = null
  }

  companion object {

    /**
     * The passenger index is kept in the arguments, so it survives recreation.
     */
    fun create(passengerIndex: Int): PassengerFormFragment =
      PassengerFormFragment().apply { this.passengerIndex = passengerIndex }

    /**
     * Links showDiscardChangesConfirmationDialog to onDialogActionEvent, so both must use this
     * same value.
     */
    private const val DIALOG_DISCARD_CHANGES_CONFIRMATION = "dialog_discard_changes_confirmation"

    /**
     * Each date is two digits, a dot, two digits, a dot, then two required digits and up to two
     * optional ones. The dots are fixed characters kept in the value, so typing 01021990 shows
     * 01.02.1990.
     */
    private const val INPUT_MASK_DATE = "[00]{.}[00]{.}[9900]"
  }
}
