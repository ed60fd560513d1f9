/*
 * Stores the six providers that InstructionViewModel_Factory_Impl reads to build an
 * InstructionViewModel. Nothing here calls get(), so no dependency is resolved until the Impl's
 * create runs, and each create then asks every provider once.
 */
package cyvatix.profile.findticket.ui.instruction;

import cyvatix.common.clipboard.domain.CopyToClipboardUseCase;
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase;
import cyvatix.profile.findticket.domain.usecase.AssembleInstructionUseCase;
import cyvatix.profile.findticket.domain.usecase.InitFindTicketSessionUseCase;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;
import cyvatix.profile.findticket.ui.FindTicketRouter;

import javax.inject.Provider;

public final class InstructionViewModel_Factory {
  /**
   * The fields are public so the Impl in the same package can read them directly. They are final
   * and set only in the constructor, so the sources never change for this object's life.
   */
  public final Provider<FindTicketRouter> routerProvider;

  public final Provider<AssembleInstructionUseCase> assembleInstructionProvider;

  public final Provider<InitFindTicketSessionUseCase> initFindTicketSessionProvider;

  public final Provider<CopyToClipboardUseCase> copyToClipboardProvider;

  public final Provider<FindTicketStatisticsTracker> findTicketStatisticsTrackerProvider;

  public final Provider<AddLoggingEventUseCase> addLoggingEventProvider;

  // Both variants assign the same providers.
  public InstructionViewModel_Factory(Provider<FindTicketRouter> routerProvider,
      Provider<AssembleInstructionUseCase> assembleInstructionProvider,
      Provider<InitFindTicketSessionUseCase> initFindTicketSessionProvider,
      Provider<CopyToClipboardUseCase> copyToClipboardProvider,
      Provider<FindTicketStatisticsTracker> findTicketStatisticsTrackerProvider,
      Provider<AddLoggingEventUseCase> addLoggingEventProvider, int variant) {
    if (variant != 1) {
      // Providers are stored as given. A null one is only noticed later, as a NullPointerException
      // when create calls get() on it.
      this.routerProvider = routerProvider;
      this.assembleInstructionProvider = assembleInstructionProvider;
      this.initFindTicketSessionProvider = initFindTicketSessionProvider;
      this.copyToClipboardProvider = copyToClipboardProvider;
      this.findTicketStatisticsTrackerProvider = findTicketStatisticsTrackerProvider;
      this.addLoggingEventProvider = addLoggingEventProvider;
      return;
    }
    this.routerProvider = routerProvider;
    this.assembleInstructionProvider = assembleInstructionProvider;
    this.initFindTicketSessionProvider = initFindTicketSessionProvider;
    this.copyToClipboardProvider = copyToClipboardProvider;
    this.findTicketStatisticsTrackerProvider = findTicketStatisticsTrackerProvider;
    this.addLoggingEventProvider = addLoggingEventProvider;
  }
}
