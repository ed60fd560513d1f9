/*
 * Adapts the stored providers to the InstructionViewModel.Factory interface. Each create call
 * takes one object from each of the six providers and passes them, after the two values the caller
 * supplies, to a new InstructionViewModel.
 */
package cyvatix.profile.findticket.ui.instruction;

import cyvatix.common.clipboard.domain.CopyToClipboardUseCase;
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase;
import cyvatix.profile.findticket.domain.usecase.AssembleInstructionUseCase;
import cyvatix.profile.findticket.domain.usecase.InitFindTicketSessionUseCase;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;
import cyvatix.profile.findticket.ui.FindTicketRouter;

public final class InstructionViewModel_Factory_Impl implements InstructionViewModel.Factory {
  public final InstructionViewModel_Factory delegateFactory;

  public InstructionViewModel_Factory_Impl(InstructionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InstructionViewModel create(boolean isDeviceChanged, String extraInstruction) {
    // The delegate is read into a local once, but every provider is still queried anew on each
    // call. So two create calls may receive the same or different dependency objects, depending on
    // what each provider returns.
    InstructionViewModel_Factory delegateFactory = this.delegateFactory;
    // Providers are queried in constructor-argument order. If one throws, the later ones are not
    // queried and no view model is built.
    FindTicketRouter router = delegateFactory.routerProvider.get();
    AssembleInstructionUseCase assembleInstruction = delegateFactory.assembleInstructionProvider.get();
    InitFindTicketSessionUseCase initFindTicketSession = delegateFactory.initFindTicketSessionProvider.get();
    CopyToClipboardUseCase copyToClipboard = delegateFactory.copyToClipboardProvider.get();
    FindTicketStatisticsTracker tracker = delegateFactory.findTicketStatisticsTrackerProvider.get();
    AddLoggingEventUseCase addLoggingEvent = delegateFactory.addLoggingEventProvider.get();
    // Example: create(true, s) yields a view model with isDeviceChanged true and extraInstruction
    // s, followed by router, assembleInstruction, initFindTicketSession, copyToClipboard, tracker
    // and addLoggingEvent in that order.
    return new InstructionViewModel(isDeviceChanged, extraInstruction, router, assembleInstruction, initFindTicketSession, copyToClipboard, tracker, addLoggingEvent);
  }
}
