/*
 * Shows a paged introduction screen of four or five slides in a ViewPager with a dot indicator,
 * and restyles the next and login buttons as the user moves between pages. onCreate takes its
 * dependencies from the app component and subscribes to auth status changes. onViewCreated builds
 * the slides and creates pagerAdapter, so the page and button handlers depend on running after it.
 * Skip, back, and next on the last page all lead to close(). close() records a completion
 * statistic, marks onboarding as shown and finishes the host activity. The auth subscription is
 * disposed in onDestroy.
 */
package ru.cyvatix.screen.onboarding

import android.animation.Animator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager

import cyvatix.common.preferences.AppPreferences
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.animation.fadeOut
import cyvatix.profile.auth.api.AuthRouter

import com.ixdelia.utils.BuildInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import me.relex.circleindicator.CircleIndicator

import ru.cyvatix.core.R as CoreR
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

import timber.log.Timber

/**
 * The fragment registers itself as the pager's page change listener, but only onPageSelected has a
 * body.
 */
class OnboardingFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    /**
     * Assigned in onViewCreated. onPageSelected and the next button read its count, so neither may
     * run before the view is built.
     */
    private lateinit var pagerAdapter: OnboardingPagerAdapter
    private lateinit var profileStorage: ProfileStorage
    private lateinit var onboardingViewModelFactory: OnboardingViewModelFactory
    /**
     * close() reads its startTime and isProfileCreated. The auth status subscription in onCreate
     * writes isProfileCreated.
     */
    private lateinit var statistics: OnboardingStatistics
    private lateinit var prefs: AppPreferences
    private lateinit var authRouter: AuthRouter
    private val disposables = CompositeDisposable()
    /**
     * Holds the login button's running fade, so that a new fade can cancel it instead of both
     * animating the same view.
     */
    private var animator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appComponent().apply {
            appRouter()
            authRouter = authRouter()
            onboardingViewModelFactory = OnboardingViewModelFactory(appBuildInfo())
            prefs = appPreferences()
            profileStorage = profileStorage()
            statistics = OnboardingStatistics(statisticsTracker())
        }

        // skip(1) drops the first emitted status, so only later changes update the flag and can
        // close this screen. The handler is moved to the main thread because it touches views and
        // the fragment manager.
        profileStorage
            .observeAuthStatus()
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { status ->
                    // Status 0 marks a created profile
                    val isProfileCreated = status == 0
                    statistics.isProfileCreated = isProfileCreated
                    if (isProfileCreated) {
                        // Once a profile exists, the login button is hidden and the activity's
                        // back stack is popped at once.
                        requireView().findViewById<TextView>(CoreR.id.loginButton).visibility = View.INVISIBLE
                        activity?.supportFragmentManager?.popBackStackImmediate()
                    }
                },
            )
            .addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_general_onboarding, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here rather than in onDestroyView, because the subscription was made in
        // onCreate and lives as long as the fragment.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * The last page is count - 1. For example, with five slides, positions 0 to 3 fade the login
     * button out and give next the accent style, while position 4 switches next to the outline
     * style. In a four slide build the switch happens at position 3.
     */
    override fun onPageSelected(position: Int) {
        val context = requireContext()

        if (position < pagerAdapter.count - 1) {
            animator?.cancel()
            animator = requireView().findViewById<TextView>(CoreR.id.loginButton).fadeOut(View.INVISIBLE)

            requireView().findViewById<TextView>(R.id.nextButton).apply {
                text = getString(CoreR.string.onboarding_next)
                setBackgroundResource(CoreR.drawable.btn_accent)
                setTextColor(ContextCompat.getColorStateList(context, CoreR.color.white_button_text_selector))
            }
        } else {
            // On the last page, the login button is faded in only for a user who is not logged in.
            // Otherwise it keeps its current state.
            if (!profileStorage.isLoggedIn) {
                animator?.cancel()
                animator = requireView().findViewById<TextView>(CoreR.id.loginButton).fadeIn()
            }

            requireView().findViewById<TextView>(R.id.nextButton).apply {
                text = getString(CoreR.string.onboarding_to_tickets_search)
                setBackgroundResource(CoreR.drawable.bg_button_outline)
                setTextColor(ContextCompat.getColorStateList(context, CoreR.color.button_outline_text_color_selector))
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skip ends onboarding from any page through the same close() path as finishing normally.
        requireView().findViewById<AppCompatButton>(R.id.skipButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    close()
                }
            },
        )

        requireView().findViewById<TextView>(R.id.nextButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    val viewPager = requireView().findViewById<ViewPager>(CoreR.id.viewPager)
                    val currentItem = viewPager.currentItem
                    // For example, with count 5 and current item 4, nextItem is 5, which is not
                    // below 5, so the button closes instead of paging.
                    val nextItem = currentItem + 1
                    if (nextItem < pagerAdapter.count) {
                        viewPager.currentItem = nextItem
                    } else {
                        close()
                    }
                }
            },
        )

        requireView().findViewById<TextView>(CoreR.id.loginButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Only opens the auth screen. Any later auth status change is handled by the
                    // subscription made in onCreate.
                    authRouter.openAuthScreen("onboarding")
                }
            },
        )

        val context = requireContext()
        // The build info came from appBuildInfo() when the factory was created in onCreate. It
        // supplies the app name for headers and the app type that decides whether the discover
        // slide is shown.
        val buildInfo = onboardingViewModelFactory.buildInfo

        val spanTickets = context.getString(CoreR.string.onboarding_header_slide1_span_tickets)
        val spanHotels = context.getString(CoreR.string.onboarding_header_slide1_span_hotels)
        // The header string is formatted with the app name and both highlight words. indexOf then
        // finds the first place each word occurs, and a word that is absent gives -1, so no span
        // is added for it.
        val firstHeader = SpannableString(
            context.getString(CoreR.string.onboarding_header_slide1, buildInfo.appName, spanTickets, spanHotels),
        )
        // Highlight the tickets and hotels words with translucent backgrounds
        firstHeader.indexOf(spanTickets).takeIf { it > -1 }?.let { start ->
            val color = ColorUtils.setAlphaComponent(context.getColor(CoreR.color.onboarding_text_background_blue), 77)
            // Alpha 77 out of 255 gives about 30 percent opacity. If the tickets word starts at
            // index 10 and has 7 characters, the span covers 10 to 17. INCLUSIVE_INCLUSIVE lets
            // text inserted at either edge take the highlight.
            firstHeader.setSpan(BackgroundColorSpan(color), start, start + spanTickets.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // Because indexOf returns the first match, the highlight lands on an earlier copy of the
        // word if the app name or other text contains it.
        firstHeader.indexOf(spanHotels).takeIf { it > -1 }?.let { start ->
            val color = ColorUtils.setAlphaComponent(context.getColor(CoreR.color.onboarding_text_background_red), 77)
            firstHeader.setSpan(BackgroundColorSpan(color), start, start + spanHotels.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val firstSlide = OnboardingItemViewModel(
            false,
            firstHeader,
            SpannableString(context.getString(CoreR.string.onboarding_message_slide1)),
            listOf(
                OnboardingPictureViewModel(CoreR.drawable.ic_plane_diag),
                OnboardingPictureViewModel(CoreR.drawable.nav_hotels, CoreR.color.onboarding_picture_tint_red, false, true),
            ),
        )

        // takeUnless returns null when is_phone is true, and listOfNotNull then drops it. Phones
        // therefore get three pictures and other devices get four.
        val secondSlide = OnboardingItemViewModel(
            false,
            SpannableString(context.getString(CoreR.string.onboarding_header_slide2)),
            SpannableString(context.getString(CoreR.string.onboarding_message_slide2)),
            listOfNotNull(
                OnboardingPictureViewModel(CoreR.drawable.ic_instant_mix),
                OnboardingPictureViewModel(CoreR.drawable.ic_calendar),
                OnboardingPictureViewModel(CoreR.drawable.ic_finance),
                OnboardingPictureViewModel(CoreR.drawable.ic_finance)
                    .takeUnless { context.resources.getBoolean(CoreR.bool.is_phone) },
            ),
        )

        // The third slide has two pictures, and the heart is tinted red.
        val thirdSlide = OnboardingItemViewModel(
            false,
            SpannableString(context.getString(CoreR.string.onboarding_header_slide3)),
            SpannableString(context.getString(CoreR.string.onboarding_message_slide3)),
            listOf(
                OnboardingPictureViewModel(CoreR.drawable.ic_subscriptions_alert),
                OnboardingPictureViewModel(CoreR.drawable.controls_heart, CoreR.color.onboarding_picture_tint_red),
            ),
        )

        // The discover slide is shown only in the Cyvatix build
        val fourthSlide = OnboardingItemViewModel(
            true,
            SpannableString(context.getString(CoreR.string.onboarding_header_slide4)),
            SpannableString(context.getString(CoreR.string.onboarding_message_slide4, buildInfo.appName)),
            listOfNotNull(
                OnboardingPictureViewModel(CoreR.drawable.img_discover_slide_1, 0, true),
                OnboardingPictureViewModel(CoreR.drawable.img_discover_slide_2, 0, true),
                OnboardingPictureViewModel(CoreR.drawable.img_discover_slide_3, 0, true),
                OnboardingPictureViewModel(CoreR.drawable.img_discover_slide_4, 0, true)
                    .takeUnless { context.resources.getBoolean(CoreR.bool.is_phone) },
            ),
        ).takeIf { buildInfo.appType == BuildInfo.AppType.CYVATIX }

        // The fifth slide's header is formatted with the app name. It is the last page in every
        // build.
        val fifthSlide = OnboardingItemViewModel(
            false,
            SpannableString(context.getString(CoreR.string.onboarding_header_slide5, buildInfo.appName)),
            SpannableString(context.getString(CoreR.string.onboarding_message_slide5)),
            listOf(
                OnboardingPictureViewModel(CoreR.drawable.ic_passport),
                OnboardingPictureViewModel(CoreR.drawable.ic_ticket),
            ),
        )

        // listOfNotNull drops the discover slide outside the Cyvatix build, so the adapter holds
        // four or five slides. Code that tests for the last page uses count - 1 rather than a
        // fixed index.
        pagerAdapter = OnboardingPagerAdapter(listOfNotNull(firstSlide, secondSlide, thirdSlide, fourthSlide, fifthSlide))
        // The adapter is set before the listener and indicator are attached, so both work against
        // the final slide list.
        val viewPager = requireView().findViewById<ViewPager>(CoreR.id.viewPager)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(this)
        requireView().findViewById<CircleIndicator>(R.id.circleIndicator).setViewPager(viewPager)
    }

    /**
     * Back is routed through close(), so it is tracked as an onboarding completion in the same way
     * as skip.
     */
    override fun onBackPressed(): Boolean {
        close()
        return false
    }

    fun close() {
        // LastScreen is the zero-based index of the page shown when closing. Duration is the
        // elapsed milliseconds since startTime converted to whole seconds by truncation, so 65,900
        // ms becomes 65.
        val currentItem = requireView().findViewById<ViewPager>(CoreR.id.viewPager).currentItem
        statistics.statisticsTracker.trackEvent(
            StatisticsEvent.OnboardingComplete,
            mapOf(
                StatisticsParam.LastScreen to currentItem,
                StatisticsParam.Duration to TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - statistics.startTime),
                StatisticsParam.ProfileCreated to statistics.isProfileCreated,
            ),
        )
        // The shown flag is saved before the activity finishes, whichever of skip, back or next
        // triggered the close.
        prefs.onboardingShown.set(true)
        activity?.finish()
    }
}
