/*
 * A borderless card that inflates its layout into itself and shows either the logged-in or the
 * not-logged-in group, depending on state. Its sign-in button sends clicks through
 * MonkeySafeClickListener to signInAction, which the host sets.
 */
package cyvatix.flights.booking.paymentsuccess.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.widget.iconizedbutton.IconizedButton
import kotlin.properties.Delegates
import ru.bruimafia.officialtickets.R

class AuthorizationBlockView(
    context: Context,
    attrs: AttributeSet?,
) : CardView(context, attrs) {

    /**
     * The callback runs only when state is assigned, so until then both groups keep their layout
     * visibility; after any assignment exactly one group is visible.
     */
    var state: State by Delegates.observable(State.NotAuthorized) { _, _, newState ->
        findViewById<Group>(R.id.authorizationBlockLoggedInGroup)!!.isVisible = newState == State.Authorized
        findViewById<Group>(R.id.authorizationBlockNotLoggedInGroup)!!.isVisible = newState == State.NotAuthorized
    }

    /**
     * Read at click time, so it can be set after construction; while it is null, clicks do
     * nothing.
     */
    var signInAction: (() -> Unit)? = null

    enum class State {
        Authorized,
        NotAuthorized
    }

    init {
        (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_authorization_block, this, true) as AuthorizationBlockView
        setCardBackgroundColor(getColor(android.R.color.transparent))
        cardElevation = 0f

        findViewById<IconizedButton>(R.id.authorizationBlockLogInButton)!!.setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    signInAction?.invoke()
                }
            }
        )
    }
}
