package com.calbelor.ui.screen.hotel.browser.help.external;

import cyvatix.common.mvp.MvpView;
import io.reactivex.Observable;

/**
 * The dialog that offers to open the booking site in an external browser.
 */
public interface ExternalBrowserView extends MvpView {
    Observable<ViewAction> getViewActions();

    void dismiss();

    enum ViewAction {
        OnConfirmClicked, OnCancelClicked, OnDismissed
    }
}
