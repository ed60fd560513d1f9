package cyvatix.flights.search.engine

import com.ixdelia.core.featureflags.FeatureFlag
import ru.cyvatix.di.AppComponent

/**
 * Whether tickets are searched with this engine (search v2) rather than the legacy one; the
 * SEARCH_V2 feature flag decides, and it is read on every call.
 */
fun isSearchV2Enabled(): Boolean =
    AppComponent.appComponent.featureFlagsRepository().isEnabled(FeatureFlag.SEARCH_V2)
