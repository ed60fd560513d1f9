package ru.cyvatix.screen.documents.view

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.repositories.countries.Country
import ru.cyvatix.repositories.documents.DocumentDetailsViewData

/**
 * The form of a passenger's document: what it shows, as its presenter asks for it, and the errors
 * of the fields found wrong.
 */
interface DocumentDetailsMvpView : MvpView {

    /** The document types the user may pick; the picker hides when there is one. */
    var availableDocumentTypes: List<PersonalInfo.DocumentType>

    /** The data as filled in the form now. */
    fun buildViewDataModel(): DocumentDetailsViewData

    fun setNationality(country: Country)
    fun setDocumentType(documentType: PersonalInfo.DocumentType)
    fun setWithoutExpirationDate(checked: Boolean)
    fun swapNameWithSurname()
    fun updateGender(sex: PersonalInfo.Sex)

    fun showBirthdayError()
    fun showDocNumberError()
    fun showDocumentSelectionError()
    fun showExpirationDateError()
    fun showFirstNameError()
    fun showGenderNotSelectedError()
    fun showLastNameError()
    fun showNationalityError()
    fun showSecondNameError()
}
