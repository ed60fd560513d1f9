/*
 * Works through a queue of cached session names and drives each one through configuration and
 * upload. uploadNextSession takes the head of pendingSessions. processCachedSession2 makes it the
 * current session and either asks the server for a check or checks its record settings.
 * setCheckResponse stores a config on the current session and on disk. onRecordingDataUploaded
 * deletes cached data on success or reprocesses pending records.
 */
package app.session;

import app.di.ServiceLocator;

import app.net.api.CheckResponse;
import app.session2.FileUtils;
import app.session2.Logger2;

import androidx.annotation.NonNull;

import com.smartlook.sdk.smartlook.util.annotations.LogAspect;

import java.util.ArrayList;

public class CachedSessionUploader {

    public boolean uploading;
    public SessionManager sessionCache;

    public ArrayList<String> pendingSessions;

    public SessionFileManager currentSession;

    public CachedSessionUploader() {
        this.uploading = false;
        sessionCache = ServiceLocator.sessionManager();
    }

    public void onRecordingDataUploaded(boolean success) {
        Logger2.log(LogAspect.PRIVATE, "a", "recordingDataUploaded()");
        // Upload callbacks that arrive before any session has been started are ignored.
        if (currentSession == null) return;

        if (success) {
            currentSession.deleteCachedDataAndNotify();
        } else {
            currentSession.processPendingRecords();
        }
    }

    public final void processCachedSession2(@NonNull String sessionName) {
        Logger2.log(LogAspect.PRIVATE, "a", String.format("processCachedSession(): would handle sessionName=[%s]", sessionName));

        // Replaces any earlier current session; later callbacks act on this one.
        currentSession = new SessionFileManager(sessionName);

        // Without a stored config the server check is requested first instead of the record
        // settings.
        if (currentSession.config == null) {
            ServiceLocator.getServer().check(true, currentSession.sessionName);
        } else {
            currentSession.checkRecordSettings();
        }
    }

    public void uploadNextSession() {
        // A null or empty queue stops processing; each call removes exactly one name from the
        // front.
        if (pendingSessions != null && pendingSessions.size() > 0) {
            processCachedSession2(pendingSessions.remove(0));
        }
    }

    public void onUploadError() {
        Logger2.log(LogAspect.PRIVATE, "a", "uploadError()");
        // An error moves on to the next queued session instead of retrying the current one.
        uploadNextSession();
    }

    public void setCheckResponse(@NonNull CheckResponse checkResponse) {
        Logger2.log(LogAspect.PRIVATE, "a", "setCheckResponse()");
        if (currentSession == null) return;

        currentSession.config = checkResponse;
        // save settings
        FileUtils.writeText(checkResponse.toJson(),
                FileUtils.getSessionFile(true, currentSession.sessionName));
    }
}
