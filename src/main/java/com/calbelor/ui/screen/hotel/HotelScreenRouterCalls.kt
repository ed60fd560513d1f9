package com.calbelor.ui.screen.hotel

import android.view.View
import androidx.fragment.app.Fragment
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmComponent
import cyvatix.common.navigation.AppRouter
import io.denison.typedvalue.common.StringValue

/**
 * Opens the screen over the tabs, animated.
 */
fun AppRouter.openOverlay(screen: Fragment) = openOverlay(fragment = screen)

/**
 * The user's currency setting.
 */
fun ProfilePreferences.getCurrency(): StringValue = currency

/**
 * The booking data the confirmation screen is built for.
 */
fun BookingConfirmComponent.Builder.module(module: BookingConfirmComponent.BookingConfirmModule) =
    bookingConfirmModule(module)

/**
 * A two-button dialog with the negative button first and the positive one second.
 */
fun TwoButtonDialogContent(
    titleResId: Int,
    messageResId: Int,
    negativeButtonTextResId: Int,
    positiveButtonTextResId: Int,
    negativeButtonListener: View.OnClickListener?,
    positiveButtonListener: View.OnClickListener?,
) = TwoButtonDialogContent(
    title = titleResId,
    message = messageResId,
    firstBtnTxtId = negativeButtonTextResId,
    secondBtnTxtId = positiveButtonTextResId,
    firstBtnClickListener = negativeButtonListener,
    secondBtnClickListener = positiveButtonListener,
)

/**
 * Search data in the given currency, limited to the given hotels.
 */
fun AdditionalData(currencyCode: String, hotelsIds: List<Int>?) =
    AdditionalData(currency = currencyCode, selection = hotelsIds)
