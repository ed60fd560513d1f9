/*
 * Reports general error events from the shared bus to the statistics tracker after tagging the
 * tracker with the stored user token. Nothing is tracked until init runs, because init is what
 * registers this object with the bus.
 */
package ru.cyvatix.statistics;

import android.app.Application;

import cyvatix.common.statistics.api.StatisticsEvent;
import cyvatix.common.statistics.api.StatisticsParam;
import cyvatix.common.statistics.api.StatisticsTracker;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import ru.cyvatix.BusProvider;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.ottoevents.stats.StatsGeneralErrorEvent;

@Deprecated
public class CyvatixStatistics implements LegacyStatistics {

	public final StatisticsTracker statisticsTracker;
	public final UserIdentificationPrefs userIdentificationPrefs;
	/**
	 * Public and non-final, and it defaults to the BusProvider.BUS singleton, so it can be swapped
	 * for another bus before init registers on it.
	 */
	public BusProvider eventBus = BusProvider.BUS;

	public CyvatixStatistics(UserIdentificationPrefs userIdentificationPrefs, StatisticsTracker statisticsTracker) {
		this.userIdentificationPrefs = userIdentificationPrefs;
		this.statisticsTracker = statisticsTracker;
	}

	@Override
	public void init(Application application) {
		statisticsTracker.setUserId(userIdentificationPrefs.getToken());
		// Runs after setUserId so that error events handled here are tracked with the user id
		// already set.
		eventBus.register(this);
	}

	@Subscribe
	public void onGeneralErrorEvent(StatsGeneralErrorEvent event) {
		// One-entry map keyed by the custom "Error type" param; event.errorType is stored as
		// given, and HashMap accepts it even when it is null.
		Map<StatisticsParam, Object> params = new HashMap<>();
		params.put(new StatisticsParam.CustomParam("Error type"), event.errorType);
		statisticsTracker.trackEvent(StatisticsEvent.ErrorGeneral.INSTANCE, params, null);
	}
}
