/*
 * Shows the assisted-booking unexpected-error screen in one of two layouts, chosen by the view
 * model's state. A component is built lazily from the argument model and the host activity's
 * component, and it is kept across configuration changes. That component supplies the view model
 * factory. onCreateView inflates the layout that matches the state, and onViewCreated then binds
 * that layout's views and wires buttons that forward actions to the view model.
 */
package cyvatix.flights.booking.assisted.error.unexpectederror

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.error.unexpectederror.di.DaggerUnexpectedErrorComponent
import cyvatix.flights.booking.assisted.error.unexpectederror.di.UnexpectedErrorComponent
import cyvatix.flights.booking.assisted.error.unexpectederror.model.UnexpectedErrorModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.internal.ads.FragmentArguments
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

class UnexpectedErrorFragment : BaseFragment() {

    /**
     * Backed by the fragment's arguments, so create must set it before anything touches the
     * component, because the component factory reads it.
     */
    private var model: UnexpectedErrorModel by FragmentArguments.argument(this)

    // Component survives configuration changes inside a holder view model
    private val component: UnexpectedErrorComponent by NonConfigurationInstanceLazy(
        {
            // Runs only on first access, and only once per holder. The activity cast throws
            // ClassCastException if the host is not an AssistedBookingActivity.
            DaggerUnexpectedErrorComponent
                .factory()
                .create(
                    model = model,
                    dependencies = (activity as AssistedBookingActivity).component
                )
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    /**
     * The first access here is what triggers building the component.
     */
    private val viewModel: UnexpectedErrorViewModel by viewModels { component.getViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means this is the first creation, so a recreated fragment does not send
        // the opened action again.
        if (savedInstanceState == null) {
            viewModel.onAction(UnexpectedErrorAction.UnexpectedErrorScreenOpened)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(
            when (viewModel.state) {
                // The sealed state makes this when exhaustive, so a new state subclass needs a
                // branch here and a matching one in onViewCreated.
                UnexpectedErrorState.NoRedirect -> R.layout.fragment_assisted_booking_unexpected_error_no_redirect
                is UnexpectedErrorState.Redirect -> R.layout.fragment_assisted_booking_unexpected_error_redirect
            },
            container,
            false
        )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This branch must match the layout inflated in onCreateView, because each !! lookup
        // throws if its id is absent from the inflated layout.
        when (val vmState = viewModel.state) {
            UnexpectedErrorState.NoRedirect -> {
                requireView().findViewById<Button>(R.id.backToSearchResultsButton)!!.run {
                    setOnClickListener(
                        object : MonkeySafeClickListener() {
                            override fun onSafeClick(v: View) {
                                viewModel.onAction(UnexpectedErrorAction.BackToSearchResultsButtonClicked)
                            }
                        }
                    )
                }
            }
            is UnexpectedErrorState.Redirect -> {
                // The logo URL is sized in pixels from the dimension resources and switches its
                // folder in night mode.
                requireView().findViewById<SimpleDraweeView>(ru.cyvatix.core.R.id.gateLogoView)!!.run {
                    val gateLogoWidth = this@UnexpectedErrorFragment.resources
                        .getDimensionPixelSize(R.dimen.assisted_booking_unexpected_error_gate_logo_width)
                    val gateLogoHeight = this@UnexpectedErrorFragment.resources
                        .getDimensionPixelSize(R.dimen.assisted_booking_unexpected_error_gate_logo_height)
                    // Masking keeps only the night bits of uiMode, so other mode flags don't
                    // affect the comparison.
                    val isDark = (requireContext().resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    // For example, in night mode with a 96 by 32 pixel logo and gateId "7", the
                    // path becomes as_gates_night/96/32/7.png on an https URL.
                    val uri = Uri.Builder()
                        .scheme("https")
                        .authority("images.example")
                        .appendPath(if (isDark) "as_gates_night" else "as_gates")
                        .appendPath(gateLogoWidth.toString())
                        .appendPath(gateLogoHeight.toString())
                        .appendPath("${vmState.gateId}.png")
                        .toString()

                    setImageURI(uri)
                }

                // The redirect message is a format string that receives the gate label.
                requireView().findViewById<TextView>(R.id.redirectToGatePurchasePageMessageView)!!.run {
                    text = getString(
                        ru.cyvatix.core.R.string.assisted_booking_redirect_message,
                        vmState.gateLabel
                    )
                }

                // The redirect layout also has a back button, which sends the same action as in
                // the no-redirect layout.
                requireView().findViewById<Button>(R.id.backToSearchResultsButton)!!.run {
                    setOnClickListener(
                        object : MonkeySafeClickListener() {
                            override fun onSafeClick(v: View) {
                                viewModel.onAction(UnexpectedErrorAction.BackToSearchResultsButtonClicked)
                            }
                        }
                    )
                }

                requireView().findViewById<Button>(R.id.redirectToGatePurchasePageButton)!!.run {
                    setOnClickListener(
                        object : MonkeySafeClickListener() {
                            override fun onSafeClick(v: View) {
                                viewModel.onAction(UnexpectedErrorAction.RedirectToGatePurchasePageButtonClicked)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back press is consumed on this screen
        return true
    }

    companion object {
        /**
         * The model is kept in the arguments, so it survives recreation.
         */
        fun create(model: UnexpectedErrorModel): UnexpectedErrorFragment =
            UnexpectedErrorFragment().apply { this.model = model }
    }
}
