/*
 * Shows the details of a single airline: its logo, its address and a set of action buttons, all
 * taken from an AirlineViewModel passed in the fragment arguments. onCreate must read the model
 * before onViewCreated runs, because every view is filled from it. The logo is loaded through
 * Fresco from a URL built out of the IATA code, and a listener reveals a placeholder if loading
 * fails. Each optional field shows its button only when the field is non-empty, and clicking a
 * button posts a matching event to the shared bus rather than handling the action here.
 */
package cyvatix.profile.old.screen.airlines

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import cyvatix.profile.old.screen.airlines.model.AirlineViewModel

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.ixdelia.utils.network.ImageUrlProvider

import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.information.AnimalsClickedEvent
import ru.cyvatix.ottoevents.information.BaggageClickedEvent
import ru.cyvatix.ottoevents.information.CheckInButtonClickedEvent
import ru.cyvatix.ottoevents.information.FeedbackClickedEvent
import ru.cyvatix.ottoevents.information.PhoneClickedEvent
import ru.cyvatix.ottoevents.information.SiteClickedEvent
import ru.cyvatix.ottoevents.information.WikiClickedEvent
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

class AirlineInfoFragment : BaseFragment() {

    /**
     * Every button click goes out as an event posted to this single shared bus instance, so the
     * reaction to a click is decided wherever those events are received.
     */
    val eventBus: BusProvider = BusProvider.BUS

    lateinit var airlineModel: AirlineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the instance retained, onCreate does not run again on configuration changes, so
        // airlineModel keeps the value it was first given.
        retainInstance = true

        // The safe cast means a missing argument bundle, a missing key or a value of another type
        // all end in the same exception, so the fragment cannot start without a model.
        airlineModel = arguments?.getSerializable("airline_model") as? AirlineViewModel
            ?: throw IllegalArgumentException("partner_model must not be null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_airline_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val iata = airlineModel.iata

        // Shows the placeholder background when the carrier logo fails to load
        val listener: ControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {

            // Only failure is handled. On success the placeholder's visibility is left as it is.
            override fun onFailure(id: String?, throwable: Throwable?) {
                val imageViewHolder = requireView().findViewById<ImageView>(R.id.placeholderBg)
                imageViewHolder.setVisibility(View.VISIBLE)
            }
        }

        // The logo view and its size dimensions come from the core module's R, while the other
        // views come from the app's R.
        val draweeView = requireView().findViewById<SimpleDraweeView>(ru.cyvatix.core.R.id.ivAirlineLogo)
        // The width and height are passed as pixel sizes, and the night flag is true only when the
        // masked uiMode equals UI_MODE_NIGHT_YES (infix and binds tighter than ==). For example, a
        // dark-theme device yields true and a light one yields false.
        draweeView.setController(
                Fresco.newDraweeControllerBuilder()
                        .setUri(
                                ImageUrlProvider.carrierLogoImage(
                                        iata,
                                        null,
                                        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_width),
                                        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_height),
                                        requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
                                        ImageUrlProvider.Gravity.CENTER
                                )
                        )
                        .setControllerListener(listener)
                        .build()
        )

        // The address view is set in both branches, so a blank address is hidden explicitly
        // instead of relying on the layout.
        if (airlineModel.address.isNotEmpty()) {
            (requireView().findViewById<View>(R.id.tvAddress) as TextView).text =
                airlineModel.address
            (requireView().findViewById<View>(R.id.tvAddress) as TextView).visibility =
                View.VISIBLE
        } else {
            (requireView().findViewById<View>(R.id.tvAddress) as TextView).visibility =
                View.GONE
        }

        // Only the site button shows its value as text. The other buttons pass null and keep their
        // layout text. A button whose field is empty is never touched here, so its visibility
        // stays as the layout defines it.
        if (airlineModel.url.isNotEmpty()) {
            val btn: AppCompatButton = requireView().findViewById(R.id.btnUrl)
            showButton(btn, airlineModel.url) {
                // The lambda reads airlineModel when the click happens, not when the listener is
                // attached.
                eventBus.post(SiteClickedEvent(airlineModel.url, airlineModel.name))
            }
        }

        if (airlineModel.checkin.isNotEmpty()) {
            val btn: AppCompatButton =
                requireView().findViewById(R.id.btnOnlineCheckIn)
            showButton(btn, null) {
                eventBus.post(
                    CheckInButtonClickedEvent(
                        airlineModel.checkin,
                        airlineModel.name
                    )
                )
            }
        }

        if (airlineModel.phone.isNotEmpty()) {
            val btn: AppCompatButton = requireView().findViewById(R.id.btnPhone)
            showButton(btn, airlineModel.phone) {
                eventBus.post(
                    PhoneClickedEvent(
                        airlineModel.phone
                    )
                )
            }
        }

        if (airlineModel.feedback.isNotEmpty()) {
            // These buttons are looked up as TextView. showButton accepts any View, and a null
            // text argument skips its cast.
            val btnFeedback = requireView().findViewById<TextView>(R.id.btnFeedback)
            showButton(btnFeedback, null) {
                eventBus.post(
                    FeedbackClickedEvent(
                        airlineModel.feedback,
                        airlineModel.name
                    )
                )
            }
        }

        if (airlineModel.baggage.isNotEmpty()) {
            val btnBaggage = requireView().findViewById<TextView>(R.id.btnBaggage)
            showButton(btnBaggage, null) {
                eventBus.post(
                    BaggageClickedEvent(
                        airlineModel.baggage,
                        airlineModel.name
                    )
                )
            }
        }

        if (airlineModel.animals.isNotEmpty()) {
            val btnAnimals = requireView().findViewById<TextView>(R.id.btnAnimals)
            showButton(btnAnimals, null) {
                eventBus.post(
                    AnimalsClickedEvent(
                        airlineModel.animals,
                        airlineModel.name
                    )
                )
            }
        }

        if (airlineModel.wiki.isNotEmpty()) {
            val btnWiki = requireView().findViewById<TextView>(R.id.btnWiki)
            showButton(btnWiki, null) {
                eventBus.post(
                    WikiClickedEvent(
                        airlineModel.wiki,
                        airlineModel.name
                    )
                )
            }
        }

        // The typo button is wired unconditionally, whatever the model's fields contain, and its
        // listener receives both the model and this fragment.
        val btnTypo =  requireView().findViewById<TextView>(R.id.btnTypo)
        btnTypo.setOnClickListener(TypoClickListener(airlineModel, this))
    }

    // Makes the button visible, attaches the click action and optionally sets its text
    fun showButton(
        button: View,
        url: String?,
        onClick: (View)->Unit
    ) {
        button.visibility = View.VISIBLE
        // The callback is wrapped in OnSafeClickListener instead of being set directly.
        button.setOnClickListener(OnSafeClickListener(onClick))
        // A non-null text requires the view to be a TextView, otherwise the cast throws.
        // AppCompatButton qualifies, which is why the URL and phone calls pass buttons.
        if (url != null) {
            (button as TextView).text = url
        }
    }
}
