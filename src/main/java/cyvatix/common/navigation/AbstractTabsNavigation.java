package cyvatix.common.navigation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Navigation between the bottom bar tabs of an activity.
 *
 * A Java interface, so that implementations may override {@link #getNavigationEvents()} as a
 * function while callers read it as the property {@code navigationEvents}.
 */
public interface AbstractTabsNavigation {

    /**
     * Handles a back press; false when there is nowhere left to go back to.
     */
    boolean back(FragmentActivity activity);

    void backToRoot(FragmentActivity activity, boolean hard);

    /**
     * Drops the history of all tabs.
     */
    void clear(FragmentActivity activity);

    /**
     * Drops the history of {@code tab}. Navigations that keep no history per tab drop all of it.
     */
    default void clear(FragmentActivity activity, Tab tab) {
        clear(activity);
    }

    @Nullable
    Fragment currentScreen(FragmentActivity activity);

    @Nullable
    Tab currentTab();

    Observable<NavigationEvent> getNavigationEvents();

    void open(FragmentActivity activity, Fragment fragment, Tab tab, boolean addToBackStack);

    void reselectTab(FragmentActivity activity);

    /**
     * Hands each shown {@link SavableFragment} its snapshot, keyed by the fragment's class name.
     */
    void restoreSnapshots(FragmentActivity activity, Map<String, Object> savedSnapshots);

    /**
     * Puts the snapshot of each shown {@link SavableFragment} into {@code snapshots}, keyed by the
     * fragment's class name.
     */
    void saveSnapshots(FragmentActivity activity, Map<String, Object> snapshots);

    void switchTab(FragmentActivity activity, Tab tab, @Nullable Bundle bundle);
}
