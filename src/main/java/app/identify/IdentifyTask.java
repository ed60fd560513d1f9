/*
 * The flag is checked on the caller's thread. If identification has not yet succeeded, the server
 * call is submitted to the upload scheduler with the current session's hash. The flag is set only
 * when the server accepts, so a failed call is tried again on the next run.
 */
package app.identify;

import app.di.CoreLocator;
import app.di.ServiceLocator;
import app.session2.PreferenceStore;

/**
 * Sends the user's identity to the recording server once after each change of stored properties.
 */
public final class IdentifyTask implements Runnable {

    public static final IdentifyTask instance = new IdentifyTask();

    private IdentifyTask() {
    }

    @Override
    public void run() {
        if (PreferenceStore.INSTANCE.getBoolean("IDENTIFY_ALREADY_DONE", false)) {
            return;
        }
        CoreLocator.INSTANCE.getUploadSchedulerLazy().getValue().submit(() -> {
            String sessionName = ServiceLocator.sessionManager().getCurrentSessionName();
            if (ServiceLocator.getServer().identify(ServiceLocator.userSession().getVidHash(sessionName))) {
                PreferenceStore.INSTANCE.putBoolean(true, "IDENTIFY_ALREADY_DONE");
            }
        });
    }
}
