/*
 * Shows an accept/decline alert whose title and message depend on which flight direction is being
 * changed. The companion factory stores the direction and the accept callback, and onViewCreated
 * reads the direction to fill the text. Accepting dismisses the dialog first and then runs the
 * callback.
 */
package ru.cyvatix.ui.dialogs.tickets

import android.os.Bundle
import android.view.View
import cyvatix.common.ui.util.getString
import com.google.android.gms.internal.ads.FragmentArguments
import java.io.Serializable
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

/**
 * Contents of the dialog differ depending on DirectionType.
 */
class UnavailableScheduleCombinationDialog : AsAlertDialog() {

    /**
     * Stored through the FragmentArguments delegate rather than as a plain field like
     * acceptListener; it must be set before the view is created.
     */
    private var changingDirection: DirectionType by FragmentArguments.argument(this)
    var acceptListener: (() -> Unit)? = null

    override fun onPositiveButtonClick() {
        dismiss()
        acceptListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copying the delegated property into a local lets the is-check smart-cast, so
        // destinationIata can be read.
        when (val changingDirection = changingDirection) {
            is DirectionType.Outbound -> {
                // The outbound title embeds the city name looked up synchronously for the
                // destination IATA code during view creation.
                val asDependencies = AppComponent.appComponent
                setTitle(
                    view.getString(
                        R.string.ticket_details_schedule_dialog_title_outbound,
                        asDependencies.blockingPlacesRepository().getCityNameForIataSync(
                            changingDirection.destinationIata
                        )
                    )
                )
                setMessage(
                    view.getString(
                        R.string.ticket_details_schedule_dialog_message_outbound
                    )
                )
            }
            else -> {
                setTitle(
                    view.getString(
                        R.string.ticket_details_schedule_dialog_title_inbound
                    )
                )
                setMessage(
                    view.getString(
                        R.string.ticket_details_schedule_dialog_message_inbound
                    )
                )
            }
        }

        setPositiveBtnText(R.string.ticket_details_schedule_dialog_accept)
        setNegativeBtnText(R.string.ticket_details_schedule_dialog_decline)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    sealed class DirectionType : Serializable {
        class Outbound(val destinationIata: String) : DirectionType()
        object Inbound : DirectionType()
    }

    companion object {

        fun create(changingDirection: DirectionType, acceptListener: (() -> Unit)?): UnavailableScheduleCombinationDialog {
            return UnavailableScheduleCombinationDialog().apply {
                this.acceptListener = acceptListener
                this.changingDirection = changingDirection
            }
        }
    }
}
