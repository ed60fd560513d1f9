/*
 * A custom layout that collects a passenger's travel-document details, checks each field when it
 * loses focus and checks everything again when the data is read. It hands data to and from a
 * DocumentDetailsPresenter that init builds from AppComponent dependencies. The nationality drives
 * the rest: setData or setNationality looks up a DocumentTypesConfig for the country code, and
 * applyDocumentTypesConfig uses it to adjust the visible fields, the chosen document type and the
 * expiration-date checkbox. The selected document type is stored as the tag of etDocumentType and
 * the country code as etNationality.stringTag, and buildViewDataModel reads both back from there.
 * Changes to the "without expiration date" state normally go through btnWithoutExpirationDate's
 * click handler, so the date field and the number field's IME action stay in step.
 */
package ru.cyvatix.screen.documents.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.document_details_view.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.ResolverStyle
import ru.cyvatix.core.R as CoreR
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.di.AppComponent
import ru.cyvatix.repositories.countries.Country
import ru.cyvatix.repositories.documents.DocumentDetailsViewData
import ru.cyvatix.repositories.documents.NamesRepository
import ru.cyvatix.repositories.documents.mrz.MrzRecognizer
import ru.cyvatix.screen.common.MvpConstraintLayout
import ru.cyvatix.screen.common.activityprovider.ViewBaseActivityProvider
import ru.cyvatix.screen.documents.PersonalInfoValidator
import ru.cyvatix.screen.documents.interactor.DocumentDetailsInteractor
import ru.cyvatix.screen.documents.model.DocumentErrorStates
import ru.cyvatix.screen.documents.model.DocumentTypesConfig
import ru.cyvatix.screen.documents.model.DocumentTypesConfigProvider
import ru.cyvatix.screen.documents.presenter.DocumentDetailsPresenter
import ru.cyvatix.screen.documents.router.DocumentDetailsRouter
import ru.cyvatix.screen.documents.util.handleInputNextButtonPressed
import ru.cyvatix.screen.documents.util.setUpDateInputView
import ru.cyvatix.screen.documents.util.TransliterationTextConverter
import ru.cyvatix.ui.views.TextInputLayout
import ru.bruimafia.officialtickets.R

class DocumentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : MvpConstraintLayout<DocumentDetailsMvpView, DocumentDetailsPresenter>(context, attrs), DocumentDetailsMvpView {

    /**
     * The default provider ignores the nationality and always allows only TRAVEL_DOCUMENT, with no
     * second name required.
     */
    var documentTypesConfigProvider: DocumentTypesConfigProvider =
            object : DocumentTypesConfigProvider {
        override fun getConfig(nationality: String): DocumentTypesConfig {
            return DocumentTypesConfig(
                    listOf(PersonalInfo.DocumentType.TRAVEL_DOCUMENT), isSecondNameRequired = false)
        }
    }
        set(provider) {
            // If the presenter already holds initial data with a country code, the new provider's
            // config is applied at once; otherwise it takes effect on the next setData or
            // setNationality.
            field = provider
            val nationality = (presenter as DocumentDetailsPresenter).initialData?.let { it.countryCode }
            if (nationality != null) applyDocumentTypesConfig(provider.getConfig(nationality))
        }

    /**
     * When true, transliterateIfNeeded converts names for every document type, not only the travel
     * ones.
     */
    var onlyLatin: Boolean = false

    override var availableDocumentTypes: List<PersonalInfo.DocumentType> by Delegates.observable(listOf(PersonalInfo.DocumentType.TRAVEL_DOCUMENT)) { _, _, availableDocumentTypes ->
        with(findViewById<TextInputLayout>(R.id.etDocumentType)) {
            // The type picker is hidden when the list has one entry or none, because there is no
            // choice to offer.
            isVisible = availableDocumentTypes.size > 1
        }
    }

    /**
     * The second-name field and its "no second name" button are shown or hidden together.
     */
    var isSecondNameRequired: Boolean by Delegates.observable(false) { _, _, isSecondNameRequired ->
        with(findViewById<TextInputLayout>(R.id.etSecondName)) {
            isVisible = isSecondNameRequired
        }
        with(findViewById<FrameLayout>(R.id.btnNoSecondName)) {
            isVisible = isSecondNameRequired
        }
    }

    /**
     * Every assignment, even one with the same value, re-runs setUpViewForType.
     */
    var type: Type by Delegates.observable(Type.DOCUMENT_CREATION) { _, _, _ ->
        setUpViewForType()
    }

    enum class Type {
        DOCUMENT_CREATION,
        ASSISTED_BOOKING
    }

    enum class PassengerType {
        ADULT,
        CHILDREN,
        INFANT
    }

    /**
     * Every change rewrites tvFirstTitle through setPassengerType, whatever the current type is.
     */
    var passengerType: PassengerType? by Delegates.observable<PassengerType?>(null) { _, _, _ ->
        setPassengerType()
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached to this view, so the synthetic view references used below,
        // starting with setUpViewForType, are only valid after this call.
        inflater.inflate(R.layout.document_details_view, this, true)
        setUpViewForType()
        // In a layout editor no presenter or listeners are wired; only the inflated layout and the
        // title for the current type appear.
        if (!isInEditMode) {
            val appComponent = AppComponent.appComponent
            setPresenter(
                    DocumentDetailsPresenter(
                            DocumentDetailsInteractor(
                                    NamesRepository(appComponent.application()),
                                    MrzRecognizer(appComponent.regulaService(), appComponent.application()),
                                    appComponent.countryRepository(),
                                    appComponent.localeRepository(),
                                    appComponent.documentsRepository(),
                                    appComponent.profileStorage(),
                                    appComponent.profileDocumentsRepository(),
                                    appComponent.sharedPreferences()
                            ),
                            DocumentDetailsRouter(
                                    ViewBaseActivityProvider(this),
                                    appComponent.appRouter()
                            ),
                            appComponent.rxSchedulers()
                    )
            )

            with(etDocumentNumber) {
                // Turning off suggestions stops the keyboard from offering corrections for
                // document numbers and names.
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            }
            with(etFirstName) {
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            }
            with(etLastName) {
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            }
            with(etSecondName) {
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            }
            with(etBirthday) {
                setUpDateInputView()
            }
            with(etDocumentDate) {
                setUpDateInputView()
            }
            with(etDocumentDate) {
                // Returning false leaves the IME action to the default handling.
                setOnEditorActionListener { _, _, _ ->
                    false
                }
            }
            with(etDocumentNumber) {
                setOnEditorActionListener(object : TextView.OnEditorActionListener {
                    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                        // The checkbox state is read, but the action is never consumed here
                        cbWithoutExpirationDate.isChecked()
                        return false
                    }
                })
            }

            with(etBirthday) {
                // Pressing the keyboard's next action on the birthday field opens the nationality
                // selection through the presenter.
                handleInputNextButtonPressed(this) {
                    (presenter as DocumentDetailsPresenter).onNationalityClicked()
                }
            }

            with(etDocumentNumber) {
                // The number is checked against whichever document type is in the tag when focus
                // leaves, so changing the type afterwards does not re-run this check.
                addValidation(this, false) { value ->
                    PersonalInfoValidator.isDocumentNumberValid(value, getDocumentType())
                }
            }
            with(etFirstName) {
                // The first name is transliterated before this runs. When both names are valid and
                // the presenter's swapDialogShownOnes flag is false, the presenter is asked to
                // check the name pair. A valid first name is also passed on for gender detection.
                addValidation(this, transliteration = true) { value ->
                    val detailsPresenter = presenter as DocumentDetailsPresenter
                    val lastName = this@DocumentDetailsView.etLastName.text.toString()
                    val documentType = getDocumentType()
                    val firstNameValid = PersonalInfoValidator.isFirstNameValid(value, documentType)
                    val lastNameValid = PersonalInfoValidator.isLastNameValid(lastName, documentType)
                    if (firstNameValid && lastNameValid && !detailsPresenter.swapDialogShownOnes) {
                        detailsPresenter.checkLastNameAndFirstName(lastName)
                    }
                    if (firstNameValid) {
                        detailsPresenter.checkGender(value)
                    }
                    firstNameValid
                }
            }
            with(etLastName) {
                // This mirrors the first-name check but does not trigger gender detection.
                addValidation(this, transliteration = true) { value ->
                    val detailsPresenter = presenter as DocumentDetailsPresenter
                    val firstName = this@DocumentDetailsView.etFirstName.text.toString()
                    val documentType = getDocumentType()
                    val firstNameValid = PersonalInfoValidator.isFirstNameValid(firstName, documentType)
                    val lastNameValid = PersonalInfoValidator.isLastNameValid(value, documentType)
                    if (firstNameValid && lastNameValid && !detailsPresenter.swapDialogShownOnes) {
                        detailsPresenter.checkLastNameAndFirstName(value)
                    }
                    lastNameValid
                }
            }
            with(etSecondName) {
                // The check passes without looking at the value when no second name is required or
                // the user has ticked "no second name".
                addValidation(this, false) { value ->
                    if (!isSecondNameRequired || cbNoSecondName.isChecked()) true
                    else PersonalInfoValidator.isSecondNameValid(value, getDocumentType())
                }
            }
            with(etBirthday) {
                addValidation(this, false) { value ->
                    PersonalInfoValidator.isBirthdayValid(value, passengerType)
                }
            }
            with(etDocumentDate) {
                addValidation(this, false) { value ->
                    runCatching {
                        // STRICT resolving with uuuu rejects impossible dates such as 31.02.2025,
                        // and the throw is turned into false by runCatching. "10.05.1899" parses
                        // but fails the year test. Today's date passes because the comparison is
                        // >=.
                        val date = LocalDate.parse(value, DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT))
                        date.year >= 1900 && date >= LocalDate.now()
                    }.getOrDefault(false)
                }
            }
            with(etNationality) {
                // Nationality cannot be typed; it can only be picked through the presenter.
                setEditable(false)
            }
            with(etNationality) {
                setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        (presenter as DocumentDetailsPresenter).onNationalityClicked()
                    }
                })
            }
            with(etDocumentType) {
                setEditable(false)
            }
            with(etDocumentType) {
                setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        (presenter as DocumentDetailsPresenter).onDocumentTypeClicked()
                    }
                })
            }
            with(btnWithoutExpirationDate) {
                // The checkbox is toggled first, so both sync calls below read its new state.
                setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        cbWithoutExpirationDate.toggle()
                        setUpDocumentDateFieldState(cbWithoutExpirationDate.isChecked())
                        setUpDocumentNumberAction()
                    }

                })
            }

            with(btnNoSecondName) {
                setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        cbNoSecondName.toggle()
                        // Ticking "no second name" disables the field; its text is kept.
                        etSecondName.setEnabled(!cbNoSecondName.isChecked())
                    }

                })
            }
        }
    }

    /**
     * This returns the presenter assigned in init rather than creating a new one.
     */
    override fun createPresenter(): DocumentDetailsPresenter = presenter

    fun setErrorStates(errorStates: DocumentErrorStates) {
        throw NullPointerException()
    }

    /**
     * Setting the focus listener replaces any listener the field already has. The check runs only
     * when focus is lost, and transliteration happens first, so the validator sees the converted
     * text. A failing check shows an error, but nothing here clears an earlier error.
     */
    fun addValidation(field: TextInputLayout, transliteration: Boolean, isInputValid: (String) -> Boolean) {
        field.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (transliteration) {
                    field.setText(transliterateIfNeeded(field.text.toString()))
                }
                if (!isInputValid(field.text.toString())) {
                    with(field) {
                        showError()
                    }
                }
            }
        }
    }

    /**
     * The current first name is saved first because the first setText overwrites it.
     */
    override fun swapNameWithSurname() {
        val oldFirstName = etFirstName.text.toString()
        etFirstName.setText(etLastName.text.toString())
        etLastName.setText(oldFirstName)
    }

    /**
     * The visibility observers run first. The document type is replaced only when the current tag
     * is not among the allowed types, which includes a null tag. For example, if the tag is
     * TRAVEL_DOCUMENT and the new config allows only PASSPORT with PASSPORT as default, the type
     * becomes PASSPORT and the checkbox is ticked, which disables the date field.
     */
    fun applyDocumentTypesConfig(config: DocumentTypesConfig) {
        availableDocumentTypes = config.availableDocumentTypes
        isSecondNameRequired = config.isSecondNameRequired
        val oldType = etDocumentType.tag
        if (!availableDocumentTypes.contains(oldType)) {
            setDocumentType(config.defaultDocumentType)
            setWithoutExpirationDate(
                    config.defaultDocumentType == PersonalInfo.DocumentType.PASSPORT ||
                            config.defaultDocumentType == PersonalInfo.DocumentType.BIRTH_CERTIFICATE
            )
        }
    }

    // Falls back to NAN when no document type is stored in the tag
    private fun getDocumentType(): PersonalInfo.DocumentType = runCatching {
        // A tag that is not a DocumentType also ends in NAN, because the failed cast is caught.
        etDocumentType.getTag() as PersonalInfo.DocumentType
    }.getOrElse { PersonalInfo.DocumentType.NAN }

    /**
     * The field shows the localized name, while the tag keeps the enum value that the validators
     * and buildViewDataModel read.
     */
    override fun setDocumentType(documentType: PersonalInfo.DocumentType) {
        with(etDocumentType) {
            setText(asString(documentType))
            setTag(documentType)
        }
    }

    /**
     * The state changes through performClick so the date field and the IME action follow. Nothing
     * happens when the checkbox already matches.
     */
    override fun setWithoutExpirationDate(checked: Boolean) {
        if (cbWithoutExpirationDate.isChecked() != checked) {
            btnWithoutExpirationDate.performClick()
        }
    }

    @Throws(IllegalArgumentException::class)
    fun retrieveFilledData(): DocumentDetailsViewData {
        val data = buildViewDataModel()
        val mvpView = (presenter as DocumentDetailsPresenter).view
        var isValid = true
        // Both NAN and FAKE_DOCUMENT are treated as "no type selected".
        if (data.documentType == PersonalInfo.DocumentType.NAN ||
                data.documentType == PersonalInfo.DocumentType.FAKE_DOCUMENT) {
            mvpView.showDocumentSelectionError()
            isValid = false
        }
        if (!PersonalInfoValidator.isDocumentNumberValid(data.documentNumber, data.documentType)) {
            mvpView.showDocNumberError()
            isValid = false
        }
        if (!PersonalInfoValidator.isFirstNameValid(data.firstName, data.documentType)) {
            mvpView.showFirstNameError()
            isValid = false
        }
        if (!PersonalInfoValidator.isLastNameValid(data.lastName, data.documentType)) {
            mvpView.showLastNameError()
            isValid = false
        }
        // The second name is checked under the same conditions as its focus-loss validation.
        if (isSecondNameRequired && !data.noSecondName &&
                !PersonalInfoValidator.isSecondNameValid(data.secondName, data.documentType)) {
            mvpView.showSecondNameError()
            isValid = false
        }
        if (TextUtils.isEmpty(data.countryName)) {
            mvpView.showNationalityError()
            isValid = false
        }
        if (!PersonalInfoValidator.isBirthdayValid(data.birthday, passengerType)) {
            mvpView.showBirthdayError()
            isValid = false
        }
        if (data.gender == PersonalInfo.Sex.UNDEFINED) {
            mvpView.showGenderNotSelectedError()
            isValid = false
        }
        // The date is checked only when the user has not opted out, and here it goes through
        // PersonalInfoValidator rather than the inline parsing used on focus loss.
        if (!data.withoutExpirationDate && !PersonalInfoValidator.isExpirationDateValid(data.expirationDate)) {
            mvpView.showExpirationDateError()
            isValid = false
        }
        if (!isValid) {
            throw IllegalArgumentException("Document data is wrong")
        }
        return data
    }

    /**
     * Storing the data as initialData lets a later documentTypesConfigProvider assignment apply
     * the matching config again.
     */
    fun setData(data: DocumentDetailsViewData) {
        (presenter as DocumentDetailsPresenter).initialData = data
        // The type tag is set before the names, so transliterateIfNeeded decides based on the
        // incoming document type.
        with(etDocumentType) {
            setText(asString(data.documentType))
            setTag(data.documentType)
        }
        with(etDocumentNumber) {
            setText(data.documentNumber)
        }
        with(etDocumentDate) {
            setText(data.expirationDate)
        }
        with(etFirstName) {
            setText(transliterateIfNeeded(data.firstName))
        }
        with(etLastName) {
            setText(transliterateIfNeeded(data.lastName))
        }
        with(etSecondName) {
            setText(data.secondName)
            setEnabled(!data.noSecondName)
        }
        with(cbNoSecondName) {
            isChecked = data.noSecondName
        }
        with(etBirthday) {
            setText(data.birthday)
        }
        with(etNationality) {
            setText(data.countryName)
            stringTag = data.countryCode
        }
        val countryCode = data.countryCode
        if (countryCode != null) {
            // The config can still replace the document type when the stored one is not allowed
            // for this country.
            applyDocumentTypesConfig(documentTypesConfigProvider.getConfig(countryCode))
        }
        with(genderPicker) {
            selectedGender = data.gender
        }
        // The stored flag is written straight to the checkbox after the config step, so it
        // overrides any default the config applied; the two calls below then bring the date field
        // and the IME action back in line.
        with(cbWithoutExpirationDate) {
            isChecked = data.withoutExpirationDate
        }
        setUpDocumentDateFieldState(data.withoutExpirationDate)
        setUpDocumentNumberAction()
    }

    override fun updateGender(sex: PersonalInfo.Sex) {
        genderPicker.selectedGender = sex
    }

    /**
     * A string id of 0 means no resource exists, so the enum name is shown instead.
     */
    fun asString(type: PersonalInfo.DocumentType): String {
        val documentStringId = PersonalInfo.getDocumentStringId(type)
        return if (documentStringId == 0) {
            type.name
        } else {
            resources.getString(documentStringId)
        }
    }

    /**
     * Unless onlyLatin is set, only TRAVEL_PASSPORT and TRAVEL_DOCUMENT names are converted. Each
     * character is looked up in lower case, and characters that are not in the map are kept. For
     * an uppercase source character, the first letter of its mapped string is capitalized, so a
     * mapping to "ab" gives "Ab".
     */
    fun transliterateIfNeeded(s: String?): String? {
        if (s == null) return null
        if (!onlyLatin) {
            val documentType = getDocumentType()
            if (documentType != PersonalInfo.DocumentType.TRAVEL_PASSPORT &&
                    documentType != PersonalInfo.DocumentType.TRAVEL_DOCUMENT) {
                return s
            }
        }
        return s.map { ch ->
            val newChIn = TransliterationTextConverter.TRANSLITERATION_MAP[Character.toLowerCase(ch)] ?: ch.toString()
            if (Character.isUpperCase(ch)) newChIn.capitalize() else newChIn
        }.fold("") { acc, part -> acc + part }
    }

    /**
     * A ticked checkbox switches the hint and disables the field, but any text already typed stays
     * and is still read by buildViewDataModel.
     */
    private fun setUpDocumentDateFieldState(checked: Boolean) {
        with(etDocumentDate) {
            if (checked) {
                setHint(CoreR.string.pi_without_end_date)
                setEnabled(false)
            } else {
                setHint(CoreR.string.valid)
                setEnabled(true)
            }
        }
    }

    override fun buildViewDataModel() = DocumentDetailsViewData(
            documentNumber = etDocumentNumber.text.toString(),
            documentType = getDocumentType(),
            firstName = etFirstName.text.toString(),
            lastName = etLastName.text.toString(),
            secondName = etSecondName.text.toString(),
            noSecondName = cbNoSecondName.isChecked(),
            birthday = etBirthday.text.toString(),
            expirationDate = if (etDocumentDate.text.toString().isEmpty()) null else etDocumentDate.text.toString(),
            withoutExpirationDate = cbWithoutExpirationDate.isChecked(),
            gender = genderPicker.selectedGender,
            countryName = etNationality.text.toString(),
            countryCode = etNationality.stringTag
    )

    override fun showNationalityError() {
        with(etNationality) {
            showError()
        }
    }

    override fun showDocNumberError() {
        with(etDocumentNumber) {
            showError()
        }
    }

    override fun showFirstNameError() {
        with(etFirstName) {
            showError()
        }
        // The toast uses the application context, and it is skipped if no context is available.
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.incorrect_name), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showLastNameError() {
        with(etLastName) {
            showError()
        }
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.incorrect_surname), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showSecondNameError() {
        with(etSecondName) {
            showError()
        }
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.incorrect_second_name), Toast.LENGTH_SHORT).show()
        }

    }

    override fun showBirthdayError() {
        with(etBirthday) {
            showError()
        }
    }

    override fun showDocumentSelectionError() {
        with(etDocumentType) {
            showError()
        }
    }

    override fun showExpirationDateError() {
        with(etDocumentDate) {
            showError()
        }
    }

    override fun showGenderNotSelectedError() {
        genderPicker.showError()
    }

    /**
     * When no expiration date is needed, the number field's keyboard offers DONE; otherwise it
     * offers NEXT so the user moves on to the date.
     */
    fun setUpDocumentNumberAction() {
        if (cbWithoutExpirationDate.isChecked()) {
            etDocumentNumber.setImeOptions(EditorInfo.IME_ACTION_DONE)
        } else {
            etDocumentNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        }
    }

    /**
     * In DOCUMENT_CREATION mode the passport title is hidden and the first title is fixed. In
     * ASSISTED_BOOKING mode the first title comes from passengerType.
     */
    fun setUpViewForType() {
        when (type) {
            DocumentDetailsView.Type.DOCUMENT_CREATION -> {
                with(tvPassportTitle) {
                    isVisible = false
                }
                with(tvFirstTitle) {
                    setText(CoreR.string.passenger_data)
                }
            }
            DocumentDetailsView.Type.ASSISTED_BOOKING -> {
                with(tvPassportTitle) {
                    isVisible = true
                }
                setPassengerType()
            }
        }
    }

    /**
     * The name is shown, the code is stored in the tag for buildViewDataModel, and the country's
     * document config is applied right away.
     */
    override fun setNationality(country: Country) {
        etNationality.setText(country.name)
        etNationality.stringTag = country.code
        applyDocumentTypesConfig(documentTypesConfigProvider.getConfig(country.code))
    }

    fun setPassengerType() {
        when (passengerType) {
            PassengerType.ADULT -> tvFirstTitle.setText(CoreR.string.adult)
            PassengerType.CHILDREN -> tvFirstTitle.setText(CoreR.string.children)
            PassengerType.INFANT -> tvFirstTitle.setText(CoreR.string.infant)
            // A null passenger type leaves whatever title is currently shown.
            null -> Unit
        }
    }
}
