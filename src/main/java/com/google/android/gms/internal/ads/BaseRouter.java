package com.google.android.gms.internal.ads;

import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider;
import ru.cyvatix.ui.activity.BaseActivity;

/**
 * The base of the screen routers: it hands them the activity their screen lives in.
 */
public class BaseRouter {

    public final BaseActivityProvider activityProvider;

    public BaseRouter(BaseActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * The current activity, or null while the screen has none.
     */
    public BaseActivity activity() {
        return activityProvider.getActivity();
    }

    /**
     * Goes back in the screen's activity as its back key would; nothing happens while the screen
     * has no activity.
     */
    public void goBack() {
        BaseActivity activity = activity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
