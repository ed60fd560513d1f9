/*
 * Hosts the document creation screen: create starts it with a passenger id, and onCreate adds a
 * DocumentCreationFragment carrying that id into the container. The activity shares its navigator
 * with the injected appRouter, which needs the activity attached while it is alive and detached in
 * onDestroy. The navigator is pushed into navigatorHolder on save and popped on recreation, so the
 * router's restored state keeps the same navigator. Back presses and activity results go to an
 * open modal bottom sheet first, and otherwise to the fragment in the container.
 */
package ru.cyvatix.screen.documents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.ModalBottomSheetNavigation
import cyvatix.common.navigation.Navigator
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.statusbar.StatusBarDecorator
import cyvatix.common.ui.util.statusbar.StatusBarDecoratorProvider
import kotlinx.android.synthetic.main.activity_document_creation.*
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.documents.view.DocumentCreationFragment
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.utils.BackPressable
import ru.cyvatix.utils.extentions.invoke
import ru.bruimafia.officialtickets.R
import javax.inject.Inject
import ru.cyvatix.core.R as CoreR

class DocumentCreationActivity : BaseActivity(), StatusBarDecoratorProvider {

    @Inject
    lateinit var appRouter: AppRouter
    @Inject
    lateinit var navigatorHolder: NavigatorHolder
    private lateinit var navigator: Navigator
    override lateinit var statusBarDecorator: StatusBarDecorator

    companion object {
        private const val EXTRA_PASSENGER_ID = "passenger_id"
        private const val NAVIGATOR_KEY = "document_creation_navigator"

        /**
         * The fade transition applies only to this launch.
         */
        fun create(from: Activity, passengerId: Int) {
            from.startActivity(
                Intent(from, DocumentCreationActivity::class.java)
                    .putExtra(EXTRA_PASSENGER_ID, passengerId)
            )
            from.overridePendingTransition(CoreR.anim.fade_in, CoreR.anim.fade_out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val currentFragment = supportFragmentManager.findFragmentById(CoreR.id.container)
        val currentModal = appRouter.currentModalBottomSheet()
        // An open bottom sheet gets the result instead of the fragment under it, never both.
        when {
            currentModal != null -> {
                currentModal.onActivityResult(requestCode, resultCode, intent)
            }
            currentFragment != null -> {
                currentFragment.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(CoreR.id.container)

        // Without an open bottom sheet the router only goes back when a BackPressable fragment didn't consume the press
        if (appRouter.isModalBottomSheetOpen() != true) {
            if (currentFragment !is BackPressable || currentFragment.onBackPressed()) {
                return
            }
        }
        appRouter.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that appRouter and navigatorHolder are set
        // before anything below uses them.
        AppComponent.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_creation)
        // A navigator saved in onSaveInstanceState under NAVIGATOR_KEY is reused; otherwise a new
        // one is built whose only navigation is the modal bottom sheet in bottomSheetView.
        val newNavigator = navigatorHolder.pop(NAVIGATOR_KEY) ?: Navigator(
            null, null, null, ModalBottomSheetNavigation(R.id.bottomSheetView), null, null
        )

        navigator = newNavigator
        statusBarDecorator = StatusBarDecorator(this, navigator)
        appRouter.run {
            navigator = newNavigator
            attachActivity(this@DocumentCreationActivity)
            // restoreState runs after the navigator is set and the activity is attached, so the
            // saved router state is applied to them.
            restoreState()
        }

        if (isTablet) {
            window.decorView.systemUiVisibility = 0
        }

        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // the first creation.
        if (savedInstanceState == null) {
            // Without the extra the id is -1, and the fragment receives it under the same key.
            val passengerId = intent.getIntExtra(EXTRA_PASSENGER_ID, -1)
            supportFragmentManager.beginTransaction()
                .add(
                    CoreR.id.container,
                    DocumentCreationFragment().apply {
                        arguments = Bundle().apply { putInt(EXTRA_PASSENGER_ID, passengerId) }
                    }
                )
                .commit()
        }
        // A tap on the background area acts like a back press.
        vBackground.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        appRouter.detachActivity(this@DocumentCreationActivity)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        appRouter.run {
            // The router is pointed at this activity and its navigator again each time it resumes,
            // not only at creation.
            navigator = this@DocumentCreationActivity.navigator
            attachActivity(this@DocumentCreationActivity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigatorHolder.push(navigator, NAVIGATOR_KEY)
        appRouter.saveState()
    }
}
