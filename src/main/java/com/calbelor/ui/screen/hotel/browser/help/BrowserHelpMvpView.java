package com.calbelor.ui.screen.hotel.browser.help;

import android.content.Intent;

import cyvatix.common.mvp.MvpView;
import io.reactivex.Observable;

/**
 * The browser help sheet: feedback choices, a thanks message and the feedback e-mail.
 */
public interface BrowserHelpMvpView extends MvpView {
    Observable<BrowserFeedbackType> getActions();

    void bindAppName(String appName);

    void showFeedbackThanks();

    void sendFeedbackEmail(Intent intent);
}
