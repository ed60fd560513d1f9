/*
 * Builds a debug screen that lists feature flags and lets the user override them. Snapshot gathers
 * the app type, build type and two flag stores from dependencies the first time it is read, so
 * dependencies must be set before the view is created. updateAllFlags works out each flag's
 * effective and default value, then sorts the rows and sends them to the adapter. Tapping a row
 * writes an override to the overridden store's preferences and rebuilds the whole list. The
 * restart button restarts the app through the activity.
 */
package com.ixdelia.feature.featureflags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.kotlin.restartApp
import kotlinx.android.synthetic.main.fragment_feature_flags.*
import ru.cyvatix.core.R

class FeatureFlagsFragment : Fragment() {

    lateinit var dependencies: FeatureFlagsSettingsDependencies

    /**
     * Built lazily through NonConfigurationInstanceLazy, which uses a
     * NonConfigurationInstanceHolder obtained with viewModels().
     */
    private val snapshot: Snapshot by NonConfigurationInstanceLazy(
        {
            Snapshot(
                appType = dependencies.appType(),
                buildType = dependencies.buildType(),
                overriddenStorage = dependencies.overriddenValueStorage(),
                defaultStorage = dependencies.defaultValueStorage(),
            )
        },
        viewModels<NonConfigurationInstanceHolder>(),
    )

    private val adapter by lazy {
        FeatureFlagsAdapter(
            onEnabledChange = { featureId, enabled ->
                snapshot.overriddenStorage.prefs.edit { putBoolean(featureId, enabled) }

                updateAllFlags()
            },
        )
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutInflater.inflate(R.layout.fragment_feature_flags, container, false).apply {
            // Shift the content below the status bar
            val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimension is not found, and then no extra top
            // padding is added.
            val statusBarHeight =
                if (statusBarHeightId > 0) context.resources.getDimensionPixelSize(statusBarHeightId) else 0

            setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        restartView.setOnClickListener {
            requireActivity().restartApp()
        }

        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter

        updateAllFlags()
    }

    private fun updateAllFlags() {
        // Only flags whose apps include the current app type are shown.
        val flagsUiModels = FeatureFlag.values()
            .filter { snapshot.appType in it.apps }
            .map { feature ->
                val overriddenValue = snapshot.overriddenStorage.get(feature.id)

                // Example: a flag with enabledByDefaultForDevBuild on a DEV build defaults to
                // true, even when defaultStorage does not list it.
                val defaultValue = (feature.enabledByDefaultForDevBuild && snapshot.buildType == BuildInfo.BuildType.DEV) ||
                                   feature.id in snapshot.defaultStorage.enabledFeatures

                // A missing override leaves the flag at its default. With default true and stored
                // override false, the row shows disabled and overridden.
                FeatureFlagViewModel(
                    id = feature.id,
                    description = feature.description,
                    isEnabled = overriddenValue ?: defaultValue,
                    isOverridden = overriddenValue != null && overriddenValue != defaultValue,
                )
            }
            .sortedWith(
                compareBy<FeatureFlagViewModel> { if (it.isOverridden) !it.isEnabled else it.isEnabled }
                    .thenByDescending { it.id }
            )

        // submitList runs later from the RecyclerView's message queue, not directly inside this
        // call.
        recyclerView.post {
            adapter.differ.submitList(flagsUiModels)
        }
    }

    private data class Snapshot(
        val appType: BuildInfo.AppType?,
        val buildType: BuildInfo.BuildType?,
        val overriddenStorage: FeatureFlagsOverriddenValueStorage,
        val defaultStorage: FeatureFlagsDefaultValueStorage,
    )
}
