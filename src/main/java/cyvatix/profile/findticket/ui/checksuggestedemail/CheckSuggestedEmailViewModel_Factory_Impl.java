/*
 * Implements CheckSuggestedEmailViewModel.Factory by combining a caller-supplied email with four
 * dependencies pulled from providers stored on a delegate object. Each create call reads the
 * providers afresh and returns a new view model.
 */
package cyvatix.profile.findticket.ui.checksuggestedemail;

import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase;
import cyvatix.profile.findticket.domain.usecase.RemoveEventLogUseCase;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;
import cyvatix.profile.findticket.ui.FindTicketRouter;

import com.google.android.gms.internal.gtm.zznt;

import javax.inject.Provider;

public final class CheckSuggestedEmailViewModel_Factory_Impl implements CheckSuggestedEmailViewModel.Factory {
    public final zznt delegateFactory;

    public CheckSuggestedEmailViewModel_Factory_Impl(zznt delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override // cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewModel.Factory
    public CheckSuggestedEmailViewModel create(String email) {
        zznt delegateFactory = this.delegateFactory;
        FindTicketRouter router = (FindTicketRouter) ((Provider) delegateFactory.zzatu).get();
        AddLoggingEventUseCase addLoggingEvent = (AddLoggingEventUseCase) ((Provider) delegateFactory.zzatv).get();
        RemoveEventLogUseCase removeEventLog = (RemoveEventLogUseCase) ((Provider) delegateFactory.zzatw).get();
        FindTicketStatisticsTracker tracker = (FindTicketStatisticsTracker) ((Provider) delegateFactory.zzatx).get();
        return new CheckSuggestedEmailViewModel(email, router, addLoggingEvent, removeEventLog, tracker);
    }
}
