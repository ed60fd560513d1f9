/*
 * View contract the passengers bottom sheet presenter uses to display loaded documents.
 */
package ru.cyvatix.screen.purchasebrowser.passengers

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.db.objects.PersonalInfo

interface PassengersBottomSheetMvpView : MvpView {

    fun showPassengers(passengers: List<PersonalInfo>)

}
