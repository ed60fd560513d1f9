/*
 * Runs a hotel details screen in a model-view-presenter setup. One PublishRelay collects every
 * user action from the list adapter, the app bar, the photo pager, the buttons and the dialogs,
 * and observeViewActions hands it to the presenter. The presenter drives the view back through
 * bindTo, the main-action methods and the toast and dialog methods. A HotelScreenSnapshot, created
 * lazily by a non-configuration-instance delegate, holds the dependency component, the last bound
 * model, the app bar expansion flag and the main-action visibility, so these outlive view
 * recreation. The fragment must be built through create, because the snapshot factory reads the
 * initialData and externalRouter that create sets. onViewCreated restores the snapshot and adds
 * its subscriptions to disposables, and onDestroyView saves the main-action state and releases the
 * sharing, router and delegate resources.
 */
package com.calbelor.ui.screen.hotel.main

import android.animation.ArgbEvaluator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.extractActivity
import cyvatix.common.ui.util.nonConfigurationInstance
import cyvatix.common.ui.util.statusbar.StatusBarDecoration
import cyvatix.common.ui.util.statusbar.StatusBarDecorator
import cyvatix.common.ui.util.statusbar.StatusBarDecoratorProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.app.di.DaggerAppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.api.di.NetworkKeysComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.app.di.DaggerApplicationComponent
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.email.di.CoreFeedbackEmailComponent
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.dependencies.impl.DaggerHotelFeatureDependenciesComponent
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.kotlin.DialogBuilder
import com.calbelor.ui.kotlin.DialogButtonBuilder
import com.calbelor.ui.screen.hotel.HotelScreenModule
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.di.DaggerHotelComponent
import com.calbelor.ui.screen.hotel.di.HotelComponent
import com.calbelor.ui.screen.hotel.main.adapter.HotelDividerDecoration
import com.calbelor.ui.screen.hotel.main.adapter.HotelScreenAdapter
import com.calbelor.ui.screen.hotel.main.adapter.HotelScreenOffsetDecoration
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.model.MainActionType
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarView
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferView
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardView
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor
import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel
import com.calbelor.ui.screen.hotel.main.view.HotelCollapsingToolbarLayout
import com.calbelor.ui.utils.kotlin.addBottomPadding
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.image.ImageRecyclerView
import com.calbelor.ui.view.recycler.animator.BaseListItemAnimator
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.kotlin.showInstallPrompt
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.recycler.nestedrecyclerview.NestedParentRecyclerView
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R
import timber.log.Timber

class HotelFragment : BaseMvpFragment(), HotelScreenView, OnBackPressHandler, StatusBarDecoration {

    /**
     * Set only by create and read by the snapshot factory on first access to retainedSnapshot, so
     * reading component before create has run throws an uninitialized-property exception.
     */
    private lateinit var initialData: HotelScreenInitialData

    private lateinit var externalRouter: HotelExternalRouter

    /**
     * Non-null only between setupMainActionButton and onDestroyView; while it is null,
     * updateMainActionButton and showMainActionButton do nothing.
     */
    private var mainActionDelegate: MainActionDelegate? = null

    /**
     * Lazy because requireContext fails before the fragment is attached; this color and the one
     * below are the two end points that the collapse progress interpolates between for the toolbar
     * icons.
     */
    private val iconColorExpanded by lazy {
        ContextCompat.getColor(requireContext(), android.R.color.white)
    }
    private val iconColorCollapsed by lazy {
        ContextCompat.getColor(requireContext(), R.color.text_primary)
    }
    private val colorEvaluator = ArgbEvaluator()

    /**
     * Single stream for all view actions, returned by observeViewActions; a PublishRelay keeps no
     * history, so an action accepted while nothing is subscribed is dropped.
     */
    private val screenActions: PublishRelay<Any> = PublishRelay.create()
    /**
     * The adapter emits item actions into the same relay, so list clicks reach both the presenter
     * and the lastOpenedHotel subscriber in onViewCreated.
     */
    private val hotelScreenAdapter = HotelScreenAdapter(screenActions)
    private var waitingDialog: DialogFragment? = null

    override fun getLayoutId(): Int = R.layout.hl_fragment_hotel

    /**
     * Builds the screen's dependency graph once: the feature dependencies are assembled from the
     * global component instances and then combined with initialData and externalRouter into the
     * hotel component. The first snapshot starts with the Loading model and appBarExpanded set to
     * false.
     */
    private val nonConfigurationInstanceDelegate = nonConfigurationInstance {
        val featureDependencies = DaggerHotelFeatureDependenciesComponent(
            AppAnalyticsComponent.instance,
            ApplicationComponent.instance,
            BaseAnalyticsComponent.instance,
            CoreAccountDataSyncComponent.instance,
            CoreDeveloperComponent.instance,
            CoreFavoritesComponent.instance,
            CoreFeedbackEmailComponent.instance,
            CoreFiltersComponent.instance,
            CoreLocationComponent.instance,
            CoreProfileComponent.instance,
            CoreSearchComponent.instance,
            CoreUtilsComponent.instance,
            FeatureNavigatorComponent.instance,
            CalbelorSdkComponent.instance,
            NetworkComponent.instance,
            NetworkKeysComponent.instance,
            SearchAnalyticsComponent.instance,
            null
        )
        HotelScreenSnapshot(
            component = DaggerHotelComponent(
                HotelScreenModule(0),
                featureDependencies,
                initialData,
                externalRouter,
                null
            ),
            model = HotelScreenModel.Loading,
            appBarExpanded = false
        )
    }
    /**
     * Reading this property runs the factory above on first use, unless restoreStateFromSnapshot
     * has already supplied a value through forcedValue.
     */
    private val retainedSnapshot: HotelScreenSnapshot by nonConfigurationInstanceDelegate

    private lateinit var sharingDelegate: SharingDelegate
    /**
     * Each read goes through the snapshot, so the presenter, the router and the sharing delegate
     * all come from the same retained graph.
     */
    val component: HotelComponent
        get() = retainedSnapshot.component

    override fun hasSupportActionBar(): Boolean = AndroidUtils.isPhone(context)

    override fun createPresenter(): MvpPresenter<*> =
        component.hotelPresenter()

    /**
     * Hands the same retained instance to the base class, which passes it back to
     * restoreStateFromSnapshot after recreation.
     */
    override fun takeSnapshot(): Any = retainedSnapshot

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Assigning forcedValue lets the delegate return the earlier snapshot instead of running
        // its factory, which reads initialData and externalRouter; those are unset on a fragment
        // that was not built through create.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as HotelScreenSnapshot
    }

    override fun observeViewActions(): Observable<Any> = screenActions

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast is nullable, so an activity that provides no decorator leaves this field null,
        // and the invalidate call in the collapse subscriber is skipped.
        statusBarDecorator = (requireContext().extractActivity() as? StatusBarDecoratorProvider)?.statusBarDecorator
    }

    private var statusBarDecorator: StatusBarDecorator? = null

    /**
     * Returns true only when the layout reports collapsed as exactly true; both false and null
     * give false.
     */
    override fun isLightStatusBar() = requireView().findViewById<HotelCollapsingToolbarLayout>(R.id.collapsingLayout).collapsed == true

    override fun onDetach() {
        // Cleared so a detached fragment keeps no reference into the activity; onActivityCreated
        // sets it again on reattachment.
        statusBarDecorator = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched before anything can call showShareChooser; its disposable is released in
        // onDestroyView.
        sharingDelegate = component.sharingDelegate()
        // Non-null only when the base class restored an earlier snapshot; on a fresh start nothing
        // is bound here.
        val savedSnapshot = this.snapshot as HotelScreenSnapshot?
        if (savedSnapshot != null) {
            val appBarExpanded = savedSnapshot.appBarExpanded
            // Applied without animation so the restored header appears at once in its saved
            // position; the collapsing layout is given the inverse flag to match.
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(appBarExpanded, false)
            requireView().findViewById<HotelCollapsingToolbarLayout>(R.id.collapsingLayout).updateCollapsingState(
                toolbarCollapsed = !appBarExpanded,
                animate = false
            )
            // Rebinds the last model that bindTo stored, so the list and header show content
            // before the presenter emits again.
            bindTo(savedSnapshot.model)
        }

        // Stacks two decorations, offsets first and then dividers, both built again on every view
        // creation.
        with(requireView().findViewById<NestedParentRecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = BaseListItemAnimator()
            adapter = hotelScreenAdapter
            addItemDecoration(HotelScreenOffsetDecoration(resources))
            addItemDecoration(HotelDividerDecoration(context))
        }

        (ApplicationComponent.instance as DaggerApplicationComponent).bindBuildInfo.let { buildInfo ->

            requireView().findViewById<ImageButton>(R.id.favoritesBtn).isVisible =
                buildInfo.appType == BuildInfo.AppType.CALBELOR
            // Both favorites controls are shown only for one BuildInfo app type; the collapse
            // subscriber repeats this check so the floating button stays hidden for the other
            // types.
            requireView().findViewById<FloatingActionButton>(R.id.addToFavoritesBtn).isVisible =
                buildInfo.appType == BuildInfo.AppType.CALBELOR

            requireView().findViewById<FloatingActionButton>(R.id.addToFavoritesBtn).setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        screenActions.accept(HotelScreenActions.OnFavoriteClick)
                    }
                }
            )
        }

        // Paired with onActivityDestroyed in onDestroyView, so the router stays attached for
        // exactly the lifetime of the view.
        component.hotelScreenRouter().onActivityCreated(activity)

        with(appBar as HotelAppBarView) {
            // Navigation mode 1 on phones, 0 otherwise
            setNavigationMode(if (hasSupportActionBar()) 1 else 0)
        }

        // The close button is visible only when both conditions hold: the device is a tablet and
        // the screen was opened from a HotelSource.Results source.
        requireView().findViewById<ImageButton>(R.id.closeHotelBtn).isVisible =
            AndroidUtils.isTablet(context) && component.initialData().source is HotelSource.Results
        requireView().findViewById<ImageButton>(R.id.closeHotelBtn).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(HotelScreenActions.OnCloseClick)
                }
            }
        )
        // verticalOffset is 0 only when the app bar is fully expanded; any scroll, even by one
        // pixel, stores false, and onViewCreated uses this flag to restore the header after
        // recreation.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                retainedSnapshot.appBarExpanded = verticalOffset == 0
            }
        )

        // Merges the app bar actions with the photo pager actions and forwards each one into
        // screenActions; an error from either source is only logged, and it ends this forwarding
        // subscription without reaching the relay.
        Observable
            .merge(
                (appBar as HotelAppBarView).appBarActions,
                requireView().findViewById<HotelCardView>(R.id.hotelCardView)
                    .findViewById<ImageRecyclerView>(R.id.photoPagerView).viewActions
            )
            .subscribeBy(onError = { Timber.w(it) }, onNext = { screenActions.accept(it) })
            .apply(disposables::add)

        // Progress runs from 0 when the header is expanded to 1 when it is collapsed, and each
        // emission updates all header visuals in one pass.
        val collapsingProgressStream = requireView().findViewById<HotelCollapsingToolbarLayout>(R.id.collapsingLayout).collapsingProgressStream
        collapsingProgressStream
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = { collapseProgress ->
                    with(appBar as HotelAppBarView) {
                        // The app bar gets the raw progress, and then ArgbEvaluator blends white
                        // into the primary text color for the share, close and navigation icons:
                        // progress 0 gives white, 1 gives the text color, and 0.5 puts each ARGB
                        // channel halfway between the two.
                        setCollapsingProgress(collapseProgress)
                    }
                    val iconColor = colorEvaluator.evaluate(collapseProgress, iconColorExpanded, iconColorCollapsed) as Int
                    requireView().findViewById<ImageButton>(R.id.shareHotelBtn).setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
                    requireView().findViewById<ImageButton>(R.id.closeHotelBtn).setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
                    appBar?.navigationIcon?.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
                    requireView().findViewById<ImageButton>(R.id.favoritesBtn).apply {
                        // The toolbar favorites button fades and grows in as the header collapses,
                        // while the floating button below shrinks by the mirror amount; at
                        // progress 0.25 this button has alpha and scale 0.25 and the floating one
                        // 0.75.
                        alpha = collapseProgress
                        scaleX = collapseProgress
                        scaleY = collapseProgress
                    }
                    view?.findViewById<View>(R.id.appBarShadow)?.alpha = collapseProgress

                    requireView().findViewById<FloatingActionButton>(R.id.addToFavoritesBtn).apply {
                        alpha = 1 - collapseProgress
                        scaleX = 1 - collapseProgress
                        scaleY = 1 - collapseProgress
                        // The floating button is hidden exactly at full collapse, where its scale
                        // is already 0, and it is always hidden for app types other than the one
                        // checked in onViewCreated.
                        isVisible = collapseProgress != 1f &&
                            (ApplicationComponent.instance as DaggerApplicationComponent).bindBuildInfo.appType == BuildInfo.AppType.CALBELOR
                    }

                    statusBarDecorator?.invalidate(false)
                })
            .apply(disposables::add)

        (AppAnalyticsComponent.instance as DaggerAppAnalyticsComponent).appAnalyticsData()
            .screenOrientation.setData(AndroidUtils.isPortrait(activity))
        (AppAnalyticsComponent.instance as DaggerAppAnalyticsComponent).appAnalyticsData()
            .splitView.set(AndroidUtils.isInMultiWindowMode(activity))

        // A second subscriber on the same relay: when a hotel list item is clicked while full
        // content with loaded suggestions is bound, it writes that hotel's id into lastOpenedHotel
        // on the bound model, so the value lives on in the retained snapshot.
        screenActions
            .subscribeBy(
                onError = { Timber.w(it) }
            ) { viewAction ->
                if (viewAction is HotelListItemViewAction.Clicked) {
                    val model = retainedSnapshot.model
                    if (model is HotelScreenModel.FullContent) {
                        (model.suggestionsModel as? SuggestionsModel.SuggestionsLoaded)?.lastOpenedHotel =
                            viewAction.model.hotel.hotel.id
                    }
                }
            }.apply(disposables::add)
    }

    /**
     * Must run before updateMainActionButton, which otherwise returns early; each call replaces
     * the delegate with a new one.
     */
    override fun setupMainActionButton(screenType: MainActionType) {
        val mainActionDelegate = MainActionDelegate(
            screenActions,
            requireView().findViewById<AppCompatButton>(R.id.mainActionBtn),
            requireView().findViewById<NestedParentRecyclerView>(R.id.recyclerView)
        )
        this.mainActionDelegate = mainActionDelegate

        // Carries the visibility saved in onDestroyView over to the new delegate, so a recreated
        // view keeps the button shown or hidden as before.
        retainedSnapshot.mainActionSavedState?.let {
            mainActionDelegate.shouldShowMainAction.accept(it.shouldShowMainAction)
        }

        // With no main action, the list gets no extra bottom space. For the three button types it
        // reserves the standard offset plus the button height, so the last item can scroll clear
        // of the button, and only then does it start the show/hide subscription.
        when (screenType) {
            MainActionType.None ->
                mainActionDelegate.recyclerView.addBottomPadding(0)

            MainActionType.Book, MainActionType.RoomSelect, MainActionType.RequestCustomOffer -> {
                mainActionDelegate.recyclerView.run {
                    addBottomPadding(resources.getDimensionPixelSize(R.dimen.hl_standard_offset) + resources.getDimensionPixelSize(R.dimen.hl_button_height))
                }

                mainActionDelegate.subscribeForShowHide()
            }
        }
    }

    /**
     * Maps the best-offer state onto the button's label, action and visibility for each screen
     * type; calls that arrive before setupMainActionButton or after onDestroyView are ignored.
     */
    override fun updateMainActionButton(screenType: MainActionType, state: BestOfferModel) {
        val mainActionDelegate = mainActionDelegate ?: return
        when (screenType) {
            MainActionType.None -> Unit
            // For custom offers the offer is never passed, and only the final flag differs between
            // the in-progress and final states; visibility follows shouldShowMainAction, where a
            // missing value counts as hidden.
            MainActionType.RequestCustomOffer -> {
                when (state) {
                    is BestOfferModel.BestOfferInitial,
                    is BestOfferModel.BestOfferLive -> {
                        mainActionDelegate.updateRoomSelectButton(false, null)
                        mainActionDelegate.button.visibility = if (mainActionDelegate.shouldShowMainAction.value == true) View.VISIBLE else View.GONE
                    }
                    is BestOfferModel.BestOfferFinal -> {
                        mainActionDelegate.updateRoomSelectButton(true, null)
                        mainActionDelegate.button.visibility = if (mainActionDelegate.shouldShowMainAction.value == true) View.VISIBLE else View.GONE
                    }
                    is BestOfferModel.BestOfferNotAvailable -> {
                        mainActionDelegate.updateNotAvailableButton(state.reason)
                        mainActionDelegate.button.visibility = if (mainActionDelegate.shouldShowMainAction.value == true) View.VISIBLE else View.GONE
                    }
                    // Error marks the delegate as unconfigured and hides the button whatever
                    // shouldShowMainAction holds; the other two types handle Error the same way.
                    BestOfferModel.Error -> {
                        mainActionDelegate.isMainActionConfigured = false
                        mainActionDelegate.button.visibility = View.GONE
                    }
                }
            }
            // Unlike the custom-offer branch, room selection shows the button for all three offer
            // states and passes the offer once one exists; only the not-available state defers to
            // shouldShowMainAction.
            MainActionType.RoomSelect -> {
                when (state) {
                    is BestOfferModel.BestOfferInitial -> {
                        mainActionDelegate.updateRoomSelectButton(false, null)
                        mainActionDelegate.button.visibility = View.VISIBLE
                    }
                    is BestOfferModel.BestOfferLive -> {
                        mainActionDelegate.updateRoomSelectButton(false, state.offer)
                        mainActionDelegate.button.visibility = View.VISIBLE
                    }
                    is BestOfferModel.BestOfferFinal -> {
                        mainActionDelegate.updateRoomSelectButton(true, state.offer)
                        mainActionDelegate.button.visibility = View.VISIBLE
                    }
                    is BestOfferModel.BestOfferNotAvailable -> {
                        mainActionDelegate.updateNotAvailableButton(state.reason)
                        mainActionDelegate.button.visibility = if (mainActionDelegate.shouldShowMainAction.value == true) View.VISIBLE else View.GONE
                    }
                    BestOfferModel.Error -> {
                        mainActionDelegate.isMainActionConfigured = false
                        mainActionDelegate.button.visibility = View.GONE
                    }
                }
            }
            // Every book action built here carries the floating-button referrer; the three offer
            // states change only the price and the action and leave visibility as it was.
            MainActionType.Book -> {
                val roomSelectReferrer = RoomSelectReferrer.FLOATING_BUTTON
                when (state) {
                    is BestOfferModel.BestOfferInitial -> {
                        // While offers are still loading, the button shows the initial price, but
                        // its action is only the loading action.
                        mainActionDelegate.updateBookButtonState(
                            priceFormatted = state.price,
                            action = BestOfferView.Actions.OnBookLoading
                        )
                    }

                    is BestOfferModel.BestOfferLive -> {
                        mainActionDelegate.updateBookButtonState(
                            priceFormatted = state.offerModel.price,
                            action = BestOfferView.Actions.OnBook(state.offer, roomSelectReferrer)
                        )
                    }

                    is BestOfferModel.BestOfferFinal -> {
                        mainActionDelegate.updateBookButtonState(
                            priceFormatted = state.offerModel.price,
                            action = when {
                                // A final but outdated offer is not booked directly; the action
                                // instead carries the room, gate, search timestamp and expiration
                                // timeout for the stale-offer path.
                                state.offerModel.isOutdated -> {
                                    BestOfferView.Actions.OnOutdatedOfferClicked(
                                        roomId = state.offerModel.roomId,
                                        gateId = state.offerModel.gateId,
                                        searchTimeStamp = state.searchTimestamp,
                                        expirationTimeout = state.offerModel.expirationTimeout
                                    )
                                }

                                else -> {
                                    BestOfferView.Actions.OnBook(state.offer, roomSelectReferrer)
                                }
                            }
                        )
                    }

                    is BestOfferModel.BestOfferNotAvailable -> {
                        mainActionDelegate.updateNotAvailableButton(state.reason)
                        mainActionDelegate.button.visibility =
                            if (mainActionDelegate.shouldShowMainAction.value == true) View.VISIBLE else View.GONE
                    }

                    is BestOfferModel.Error -> {
                        mainActionDelegate.isMainActionConfigured = false
                        mainActionDelegate.button.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Pushes the flag into the delegate's relay, which the show/hide subscription and the
     * visibility checks above both read; before setup it does nothing.
     */
    override fun showMainActionButton(doShow: Boolean) {
        mainActionDelegate?.shouldShowMainAction?.accept(doShow)
    }

    override fun showUnableBookOfferMessage() {
        val context: Context = requireContext()
        // Built from the application context and centered on screen rather than placed at the
        // default position.
        val toast = Toast.makeText(context.applicationContext, context.getString(R.string.hl_book_offer_initial_message), Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun showAllOffersLiveMessage() {
        val context: Context = requireContext()
        val toast = Toast.makeText(context.applicationContext, context.getString(R.string.hl_all_offers_live_message), Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun copyHotelAddressToClipboardAndShowToast(address: String) {
        // Copies the address as plain text under the "Address" label, then confirms with a short
        // toast.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Address", address))
        val context: Context = requireContext()
        Toast.makeText(context.applicationContext, context.getString(R.string.hl_address_copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    /**
     * Assembles a two-button confirmation by hand around a material builder: a custom title view,
     * a custom content layout with the hotel name formatted into the message, and a fragment that
     * hosts the dialog. It does nothing when the fragment has no activity.
     */
    override fun showDeleteFromFavoritesDialog(hotelName: String) {
        val activity = activity ?: return
        val builder = DialogBuilder(MaterialAlertDialogBuilder(activity, 0))
        builder.title = builder.baseBuilder.context.getString(R.string.hl_favorites_remove_hotel_dialog_title)
        builder.message = getString(R.string.hl_favorites_remove_hotel_dialog_message).format(hotelName)
        builder.firstButtonBuilder = DialogButtonBuilder(builder.context.resources).apply {
            buttonText = resources.getString(R.string.hl_dialog_cancel)
        }
        // Only the remove button emits OnDeleteFavorites; the cancel button has no listener of its
        // own.
        builder.secondButtonBuilder = DialogButtonBuilder(builder.context.resources).apply {
            buttonText = resources.getString(R.string.hl_dialog_remove)
            buttonListener = {
                screenActions.accept(HotelScreenActions.OnDeleteFavorites)
            }
        }

        val baseBuilder = builder.baseBuilder
        // The inflated title view replaces the builder's own title; the check always passes here
        // because title was assigned from a string resource above.
        if (builder.title != null) {
            val titleInflater = baseBuilder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val titleView = titleInflater.inflate(R.layout.hl_dialog_title, null) as TextView
            titleView.text = builder.title
            baseBuilder.setCustomTitle(titleView)
        }

        // Both buttons receive the dismiss listener before the dialog exists, and the listener
        // gets its dialog only after create, so both buttons can close it.
        val dismissListener = OnDismissDialogListener()
        val inflater = builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.hl_dialog_twobutton, null)
        contentView.findViewById<TextView>(R.id.message).text = builder.message
        builder.createButton(contentView, R.id.first_btn, dismissListener, builder.firstButtonBuilder)
        builder.createButton(contentView, R.id.second_btn, dismissListener, builder.secondButtonBuilder)
        baseBuilder.setView(contentView)
        val dialog = builder.baseBuilder.create()
        dismissListener.dialog = dialog

        // The finished dialog is wrapped in an AlertDialogFragment so the fragment manager owns
        // it; the cancel listener is explicitly null.
        val dialogFragment = AlertDialogFragment()
        dialogFragment.dialog = dialog
        dialogFragment.onCancelListener = null
        val manager = fragmentManager ?: return
        val transaction = manager.beginTransaction()
        transaction.add(dialogFragment, null)
        // A synchronous commit that allows state loss can still throw, for example when the
        // manager is already executing transactions; the exception is only logged, and the dialog
        // is then not shown.
        try {
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Timber.d("Cant open dialog %s", "AlertDialogFragment")
        }
    }

    /**
     * Releases the sharing work, the router attachment and the waiting dialog before the view goes
     * away, mirroring what onViewCreated set up.
     */
    override fun onDestroyView() {
        sharingDelegate.disposable?.dispose()
        sharingDelegate.disposable = null
        component.hotelScreenRouter().onActivityDestroyed()
        waitingDialog?.dismiss()
        // Saves the current show flag into the retained snapshot; when the relay holds no value,
        // return@run yields null and clears any state saved earlier.
        retainedSnapshot.mainActionSavedState = mainActionDelegate?.run { MainActionDelegate.SavedState(shouldShowMainAction.value ?: return@run null) }
        // Disposing and then clearing the delegate turns later presenter calls on the main action
        // into no-ops until setupMainActionButton runs again.
        mainActionDelegate?.showHideDisposable?.dispose()
        mainActionDelegate = null
        super.onDestroyView()
    }

    override fun showShareChooser(shareViewModel: SharingViewModel) {
        sharingDelegate.showSharing(requireActivity(), Constants.ShareReferrer.HOTEL, shareViewModel)
    }

    override fun openSharingDialogChooser(title: String, text: String) {
        component.hotelScreenRouter().sharePlainText(SharingInteractor.SharingParams(title = title, text = text))
    }

    override fun showShareError() {
        val context: Context = requireContext()
        Toast.makeText(context.applicationContext, context.getString(R.string.hl_error_toast_while_sharing), Toast.LENGTH_SHORT).show()
    }

    override fun showError(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    override fun showInstantAppInstallPrompt() {
        requireActivity().showInstallPrompt()
    }

    /**
     * Keeps the shown dialog so that hiding or onDestroyView can dismiss it; hiding does not clear
     * the reference.
     */
    override fun showWaiting(doShow: Boolean) {
        if (doShow) {
            waitingDialog = Dialogs.showShareWaitingDialog(requireActivity())
        } else {
            waitingDialog?.dismiss()
        }
    }

    /**
     * Emits the close action and returns false, so the back press is reported as not consumed.
     */
    override fun onBackPressedHandled(): Boolean {
        screenActions.accept(HotelScreenActions.OnCloseWithBackPressed)
        return false
    }

    /**
     * Stores the model first so a recreated view can rebind it from the snapshot; Loading only
     * hides the list and leaves the previously bound content in place.
     */
    override fun bindTo(model: HotelScreenModel) {
        retainedSnapshot.model = model
        when (model) {
            HotelScreenModel.Loading -> {
                requireView().findViewById<NestedParentRecyclerView>(R.id.recyclerView).isVisible = false
            }

            is HotelScreenModel.BasicContent -> {
                // Both content states bind the same way: list data first, then the hotel card and
                // the app bar when their models are present. The floating favorites button is
                // selected only when isInFavorites is exactly true, so a missing favorite model
                // reads as not in favorites.
                requireView().findViewById<NestedParentRecyclerView>(R.id.recyclerView).isVisible = true
                hotelScreenAdapter.setData(model)
                model.hotelCardModel?.let { requireView().findViewById<HotelCardView>(R.id.hotelCardView).bindTo(it) }
                requireView().findViewById<FloatingActionButton>(R.id.addToFavoritesBtn).isSelected = model.favoriteModel?.isInFavorites == true
                model.appBarModel?.let { (appBar as HotelAppBarView).bindTo(it) }
            }

            is HotelScreenModel.FullContent -> {
                requireView().findViewById<NestedParentRecyclerView>(R.id.recyclerView).isVisible = true
                hotelScreenAdapter.setData(model)
                model.hotelCardModel?.let { requireView().findViewById<HotelCardView>(R.id.hotelCardView).bindTo(it) }
                requireView().findViewById<FloatingActionButton>(R.id.addToFavoritesBtn).isSelected = model.favoriteModel?.isInFavorites == true
                model.appBarModel?.let { (appBar as HotelAppBarView).bindTo(it) }
            }
        }
    }

    /**
     * Retained across view recreation: the component stays fixed, while bindTo, the offset
     * listener and onDestroyView update model, appBarExpanded and mainActionSavedState in place.
     */
    data class HotelScreenSnapshot(
        val component: HotelComponent,
        var model: HotelScreenModel,
        var appBarExpanded: Boolean = false,
        var mainActionSavedState: MainActionDelegate.SavedState? = null
    )

    companion object {

        /**
         * The supported way to build the fragment, because the lateinit fields set here are read
         * when the component is first created.
         */
        fun create(initialData: HotelScreenInitialData, externalRouter: HotelExternalRouter): HotelFragment =
            HotelFragment()
                .apply {
                    this.initialData = initialData
                    this.externalRouter = externalRouter
                }
    }
}
