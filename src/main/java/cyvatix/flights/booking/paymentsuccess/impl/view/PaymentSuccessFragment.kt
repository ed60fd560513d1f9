/*
 * Shows the payment success screen as a Mosby MVP fragment whose presenter comes from a Dagger
 * component built from the host's dependencies and the fragment's initial params. The presenter
 * passes PaymentSuccessViewState into bind, which redraws the views from that state, and user
 * clicks go back as ViewAction values on actionsRelay, exposed through observeActions. On a fresh
 * creation the confetti plays and the ok icon grows after 200 ms, and when the confetti ends a
 * ChangeBounds transition moves the layout to finalStateConstraintSet. After recreation from saved
 * state the confetti is hidden and the final layout is applied at once.
 */
package cyvatix.flights.booking.paymentsuccess.impl.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import cyvatix.common.di.android.dependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.getDrawable
import cyvatix.common.ui.util.statusbar.StatusBarDecoration
import cyvatix.flights.booking.paymentsuccess.impl.di.DaggerPaymentSuccessFeatureComponent
import cyvatix.flights.booking.paymentsuccess.impl.di.PaymentSuccessFeatureComponent
import cyvatix.flights.booking.paymentsuccess.impl.di.PaymentSuccessFeatureDependencies
import cyvatix.flights.booking.paymentsuccess.impl.presentation.PaymentSuccessView
import cyvatix.flights.booking.paymentsuccess.impl.presentation.model.AuthorizationBlockState
import cyvatix.flights.booking.paymentsuccess.impl.presentation.model.PaymentSuccessViewState
import cyvatix.hotels.hotelspromo.HotelsPromoView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.ads.FragmentArguments
import com.hannesdorfmann.mosby.mvp.MvpFragment
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.jakewharton.rxrelay2.PublishRelay
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import io.reactivex.Observable
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class PaymentSuccessFragment : MvpFragment<PaymentSuccessView, MvpPresenter<PaymentSuccessView>>(), PaymentSuccessView, StatusBarDecoration {

    override fun isLightStatusBar() = false

    /**
     * Stored through the FragmentArguments.argument delegate and passed to the component factory,
     * so it has to be set before the component is first read in createPresenter.
     */
    internal var initialParams: PaymentSuccessInitialParams by FragmentArguments.argument(this)

    /**
     * Built once on first access and kept in a holder from viewModels, so it is scoped to the
     * fragment's ViewModelStore. Throws IllegalStateException when no entry of holder.dependencies
     * is a PaymentSuccessFeatureDependencies.
     */
    private val component: PaymentSuccessFeatureComponent by NonConfigurationInstanceLazy(
        {
            val holder = dependenciesProviderHolder
            val dependencies = holder.dependencies
                .firstOrNull { it is PaymentSuccessFeatureDependencies } as? PaymentSuccessFeatureDependencies
                ?: throw IllegalStateException(
                    "Dependencies ${PaymentSuccessFeatureDependencies::class.java.name} not found in $holder"
                )
            DaggerPaymentSuccessFeatureComponent
                .factory()
                .create(dependencies, initialParams)
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Target layout for the end of the entrance animation. It is computed on first access by
     * cloning the live ConstraintLayout, so it needs the view to exist, and it keeps the email
     * view's visibility from that moment; later bind calls do not update it.
     */
    private val finalStateConstraintSet: ConstraintSet by lazy {
        val constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.paymentSuccessConstraintLayout)
        val okImageView = requireView().findViewById<ImageView>(R.id.paymentSuccessOkImageView)
        val emailTextView = requireView().findViewById<TextView>(R.id.paymentSuccessEmailTextView)
        val ticketBackground = requireView().findViewById<View>(R.id.paymentSuccessTicketBackgroundView)
        val ticketTimeTextView = requireView().findViewById<TextView>(R.id.paymentSuccessTicketTimeTextView)
        val paymentSuccessTicketTimeMessageMarginTopFinal =
            resources.getDimension(R.dimen.payment_success_ticket_time_message_margin_top_final).toInt()

        ConstraintSet().apply {
            clone(constraintLayout)
            // The icon loses its top anchor and is hung by its bottom from the top of the ticket
            // background, 1 px above it.
            clear(okImageView.id, ConstraintSet.TOP)
            connect(okImageView.id, ConstraintSet.BOTTOM, ticketBackground.id, ConstraintSet.TOP)
            setMargin(okImageView.id, ConstraintSet.BOTTOM, 1)
            setVisibility(emailTextView.id, emailTextView.visibility)
            // The ticket time text is pinned to the ticket background's top, offset by the final
            // margin dimension read above.
            connect(ticketTimeTextView.id, ConstraintSet.TOP, ticketBackground.id, ConstraintSet.TOP)
            setMargin(ticketTimeTextView.id, ConstraintSet.TOP, paymentSuccessTicketTimeMessageMarginTopFinal)
        }
    }

    /**
     * PublishRelay replays nothing, so actions sent before the presenter subscribes are lost; a
     * relay never emits errors or completes.
     */
    private val actionsRelay = PublishRelay.create<PaymentSuccessView.ViewAction>()

    /**
     * Called with each new state. Views are looked up on every call, so it must run only while the
     * fragment has a view, or requireView throws.
     */
    override fun bind(state: PaymentSuccessViewState) {
        requireView().findViewById<TextView>(R.id.paymentSuccessEmailTextView).apply {
            visibility = if (state.email.isNotEmpty()) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.paymentSuccessEmailTextView).apply {
            text = state.email
        }
        requireView().findViewById<TextView>(R.id.paymentSuccessSpamReminderTextView).apply {
            val spamReminderText: String = getString(CoreR.string.payment_success_spam_reminder)
            val text: Spannable = SpannableStringBuilder().apply {
                // The leading space is a placeholder character: the span below covers index 0 to
                // 1, so the text reads as the icon followed by the reminder.
                append(" ")
                append(spamReminderText)
                val imageSpan =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan(
                            requireContext(),
                            getDrawable(R.drawable.icon_spam_reminder_padded).toBitmap(),
                            ImageSpan.ALIGN_CENTER
                        )
                    } else
                        CenteredImageSpan(
                            requireContext(),
                            getDrawable(R.drawable.icon_spam_reminder_padded).toBitmap()
                        )
                setSpan(
                    imageSpan,
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            setText(SpannedString(text))
        }
        requireView().findViewById<HotelsPromoView>(R.id.paymentSuccessHotelsPromoView).apply {
            val hotelPromoState = state.hotelPromoState
            setUp(
                hotelPromoState.cityPosition,
                hotelPromoState.cityName
            )
        }
        requireView().findViewById<AuthorizationBlockView>(R.id.paymentSuccessAuthorizationBlockView).apply {
            // Only NotVisible hides the block; any other state shows it.
            visibility = if (state.authorizationBlockState is AuthorizationBlockState.NotVisible) View.GONE else View.VISIBLE
        }
        requireView().findViewById<AuthorizationBlockView>(R.id.paymentSuccessAuthorizationBlockView).apply {
            // Every state other than Authorized, NotVisible included, maps to NotAuthorized; for
            // NotVisible the block is hidden anyway.
            this.state = when (state.authorizationBlockState) {
                is AuthorizationBlockState.Authorized -> AuthorizationBlockView.State.Authorized
                else -> AuthorizationBlockView.State.NotAuthorized
            }
        }
        requireView().findViewById<HotelsPromoView>(R.id.paymentSuccessHotelsPromoView).apply {
            showProgress(state.isLoading)
        }
    }

    override fun createPresenter() = component.getPresenter()

    override fun observeActions(): Observable<PaymentSuccessView.ViewAction> = actionsRelay

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_payment_success,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the top system window inset to the root's padding so the content starts below the
        // status bar.
        view.applySystemWindowInsetsToPadding(top = true)

        requireView().findViewById<ImageButton>(R.id.paymentSuccessCloseButton).apply {
            setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        actionsRelay.accept(PaymentSuccessView.ViewAction.CloseButtonClicked)
                    }
                }
            )
        }
        // A null bundle means a fresh creation, so the entrance animation runs; after recreation
        // the animation is skipped and the end layout is shown straight away.
        if (savedInstanceState == null) {
            val confettiLottieView: LottieAnimationView = requireView().findViewById(R.id.paymentSuccessConfettiLottieView)
            val okImageView: ImageView = requireView().findViewById(R.id.paymentSuccessOkImageView)
            val animationsListener: () -> Unit = ::animateOkIconDisappearing
            // The confetti starts after 200 ms on the main thread. This matches the 200 ms start
            // delay of the icon's scale-up below, so both begin together.
            Handler(
                Looper.getMainLooper()
            ).postDelayed(
                { confettiLottieView.playAnimation() },
                200L
            )
            // Once the confetti finishes, the ok icon moves to its final place
            val animationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationsListener()
                }
            }
            confettiLottieView.addAnimatorListener(animationListener)

            // The icon starts at zero scale and grows to full size over 1600 ms once its 200 ms
            // delay has passed, so it stays invisible until then.
            okImageView.scaleX = 0f
            okImageView.scaleY = 0f
            okImageView.animate()
                .setStartDelay(200L)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(1600L)
                .setInterpolator(PathInterpolator(0.33f, 1f, 0.68f, 1f))
                .start()
        } else {
            val confettiLottieView: LottieAnimationView = requireView().findViewById(R.id.paymentSuccessConfettiLottieView)
            // The confetti is hidden rather than replayed, and the final constraints are built
            // from the restored layout and applied without a transition.
            confettiLottieView.visibility = View.GONE
            val constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.paymentSuccessConstraintLayout)
            finalStateConstraintSet.applyTo(constraintLayout)
        }

        requireView().findViewById<AuthorizationBlockView>(R.id.paymentSuccessAuthorizationBlockView).apply {
            // Sign-in taps from the authorization block reach the presenter as LogInClicked, and
            // promo search taps below as HotelPromoClicked.
            signInAction = {
                actionsRelay.accept(PaymentSuccessView.ViewAction.LogInClicked)
            }
        }

        requireView().findViewById<HotelsPromoView>(R.id.paymentSuccessHotelsPromoView).apply {
            searchButtonListener = {
                actionsRelay.accept(PaymentSuccessView.ViewAction.HotelPromoClicked)
            }
        }
    }

    /**
     * Runs from the confetti end listener, which may fire after the view is destroyed, so it
     * checks that the view is still there. beginDelayedTransition must come before applyTo: it
     * records the current bounds, and ChangeBounds then animates to the new ones over 1800 ms. The
     * second control point has a y of 1.38, which lets the motion overshoot before it settles.
     */
    private fun animateOkIconDisappearing() {
        val constraintLayout = view?.findViewById<ConstraintLayout>(R.id.paymentSuccessConstraintLayout)
        if (constraintLayout != null) {
            val transition = ChangeBounds().apply {
                setInterpolator(PathInterpolator(0.4f, 1.38f, 0.6f, 1.0f))
                setDuration(1800L)
            }
            TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.paymentSuccessConstraintLayout), transition)
            finalStateConstraintSet.applyTo(constraintLayout)
        }
    }

    companion object
}
