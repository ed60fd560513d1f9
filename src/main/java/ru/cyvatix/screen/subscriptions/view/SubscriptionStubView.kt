/*
 * Placeholder panel shown instead of the subscriptions list. After inflation it wires the login
 * button to post an event on the shared bus and sets a fixed logo. setViewState then switches
 * between the not-logged-in and empty-list texts. It looks up children by id each time, so it
 * needs the layout's children to be inflated first.
 */
package ru.cyvatix.screen.subscriptions.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cyvatix.BusProvider
import ru.cyvatix.core.R.drawable
import ru.cyvatix.core.R.string
import ru.cyvatix.ottoevents.subscriptions.LoginButtonClickedEvent
import ru.bruimafia.officialtickets.R

class SubscriptionStubView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The click carries no data; whoever listens on the bus for this event decides what login
        // means.
        findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener { BusProvider.BUS.post(LoginButtonClickedEvent()) }
        findViewById<ImageView>(R.id.ivLogo).setImageResource(drawable.img_bell)
    }

    /**
     * Each state sets both texts and the button visibility, so switching states back and forth
     * leaves no stale content. The title id comes from the core module's R, while the other ids
     * come from the app's R.
     */
    fun setViewState(state: State) {
        when (state) {
            is State.NotLoggedIn -> {
                findViewById<View>(R.id.btnLogin).visibility = View.VISIBLE
                findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).setText(string.login_stub_title_new)
                findViewById<TextView>(R.id.tvContent).setText(string.login_stub_content_new)
            }
            is State.EmptySubscriptions -> {
                // GONE rather than INVISIBLE, so the button takes no space in the empty-list
                // layout.
                findViewById<View>(R.id.btnLogin).visibility = View.GONE
                findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).setText(string.empty_subscriptions_stub_title)
                findViewById<TextView>(R.id.tvContent).setText(string.empty_subscriptions_stub_content)
            }
        }
    }

    /**
     * A sealed class with two objects, so the when above covers every state without an else
     * branch.
     */
    sealed class State {

        object NotLoggedIn : State()

        object EmptySubscriptions : State()
    }
}
