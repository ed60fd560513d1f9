/*
 * Compound view holding the provider-button list, an "other variants" button and a rules text with
 * one tappable phrase. init inflates the layout, attaches the adapter, wires the button and builds
 * the span. The caller sets the three listener properties and calls setAuthMethods to fill the
 * list and show or hide the other-variants button. Listeners are only read when a click happens,
 * so setting them after construction is enough.
 */
package cyvatix.profile.auth.impl.variants

import android.animation.AnimatorSet
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString
import com.calbelor.ui.view.recycler.animator.BaseListItemAnimator
import kotlinx.android.synthetic.main.view_auth_variants.view.*
import ru.cyvatix.di.AppComponent
import ru.bruimafia.officialtickets.R

class AuthVariantsView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Declared above init, so it is already initialised when init attaches it. A tap while
     * onAuthVariantClickedListener is null is ignored.
     */
    val socialNetworkButtonsAdapter =
        AuthVariantsAdapter { authVariant ->
            onAuthVariantClickedListener?.invoke(authVariant)
        }

    init {
        // Inflating into this view must come first, because the synthetic view lookups below
        // resolve against the inflated children.
        inflate(context, R.layout.view_auth_variants, this)

        authVariantsRecyclerView.adapter = socialNetworkButtonsAdapter
        authVariantsRecyclerView.itemAnimator = BaseListItemAnimator()

        otherAuthVariantsButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onOtherAuthVariantsClickedListener?.invoke()
            }
        })

        val clickableText = getString(ru.cyvatix.core.R.string.profile_login_rules_clickable)
        val buildInfo = AppComponent.appComponent.appBuildInfo()
        // The clickable phrase and the app name are formatted into the full rules sentence.
        val fullText = getString(ru.cyvatix.core.R.string.profile_login_rules, clickableText, buildInfo.appName)
        val clickableSpan = object : ClickableSpan() {
            // A tap on the phrase opens the rules
            override fun onClick(widget: View) {
                onRulesClickedListener?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colouring but drops the underline.
                ds.isUnderlineText = false
            }
        }
        val spannable = SpannableString(fullText)
        // Only the first occurrence of the phrase is found. If the formatted text does not contain
        // it, the function returns -1, no span is set, and the text stays plain.
        val startOfClicableText = spannable.indexOf(clickableText)
        if (startOfClicableText > -1) {
            spannable.setSpan(
                clickableSpan,
                startOfClicableText,
                startOfClicableText + clickableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val rulesTextView: TextView = authVariantsRulesAndPolicyTextView
        rulesTextView.text = spannable
        // Without this movement method, the TextView does not deliver taps to the ClickableSpan.
        rulesTextView.movementMethod = LinkMovementMethod.getInstance()
        rulesTextView.highlightColor =
            rulesTextView.getColor(ru.cyvatix.core.R.color.brand_primary_500)
    }

    /**
     * Set only by setAuthMethods, and it drives the other-variants button's visibility.
     */
    var isOtherVariantsAvailable = false

    val animatorSet = AnimatorSet()

    override fun onDetachedFromWindow() {
        // Ending the set first lets its end callbacks run before all listeners are removed on
        // detach.
        animatorSet.end()
        animatorSet.removeAllListeners()
        super.onDetachedFromWindow()
    }

    var onAuthVariantClickedListener: ((String) -> Unit)? = null

    var onOtherAuthVariantsClickedListener: (() -> Unit)? = null

    var onRulesClickedListener: (() -> Unit)? = null

    /**
     * Replaces the list contents through the adapter's diff and records whether other methods
     * exist.
     */
    fun setAuthMethods(
        authMethods: List<String>,
        otherMethodsAvailable: Boolean
    ) {
        socialNetworkButtonsAdapter.setItems(authMethods)
        isOtherVariantsAvailable = otherMethodsAvailable

        // The list is made visible on every call, even when the given list is empty.
        authVariantsRecyclerView.isVisible = true
        otherAuthVariantsButton.isVisible = isOtherVariantsAvailable
    }
}
