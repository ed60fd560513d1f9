package com.calbelor.ui.screen.hotel.browser;

import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel;

import cyvatix.common.mvp.MvpView;
import io.reactivex.Observable;

/**
 * The booking-site browser screen (BrowserFragment).
 */
public interface BrowserView extends MvpView {
    void bindTo(BrowserViewModel browserViewModel);

    /**
     * Screen events (BrowserEvent) and the web view's events (BrowserWebView.PageLoadingEvent,
     * LoadingProgressEvent) in one stream.
     */
    Observable<Object> getEventStream();

    void setHelpVisible(boolean visible);

    void setShareEnabled(boolean isEnabled);

    void setShareVisible(boolean visible);

    void showInstantAppInstallPrompt();

    void showShareChooser(SharingViewModel model);

    void showShareError();

    void showShareLoading(boolean show);
}
