package ru.cyvatix.navigation;

import java.util.List;

import cyvatix.common.navigation.Tab;

/**
 * Gives the tabs of the main screen's bottom bar, in their order. The first one is opened at
 * start.
 */
public interface MainTabsProvider {
    List<Tab> getTabs();
}
