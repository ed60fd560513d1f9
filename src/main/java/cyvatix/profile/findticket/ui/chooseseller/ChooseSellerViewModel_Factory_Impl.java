/*
 * Implements ChooseSellerViewModel.Factory by reusing an InstructionViewModel_Factory as a holder
 * of six providers. On each create call it pulls one value from each provider, casts it to the
 * dependency the view model needs, and passes the screen type plus those six values to the
 * constructor.
 */
package cyvatix.profile.findticket.ui.chooseseller;

import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase;
import cyvatix.profile.findticket.domain.usecase.GenerateInstructionUseCase;
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase;
import cyvatix.profile.findticket.domain.usecase.GetGatesInfoUseCase;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;
import cyvatix.profile.findticket.ui.FindTicketRouter;
import cyvatix.profile.findticket.ui.instruction.InstructionViewModel_Factory;

public final class ChooseSellerViewModel_Factory_Impl implements ChooseSellerViewModel.Factory {
    public final InstructionViewModel_Factory delegateFactory;

    public ChooseSellerViewModel_Factory_Impl(InstructionViewModel_Factory instructionViewModel_Factory) {
        this.delegateFactory = instructionViewModel_Factory;
    }

    @Override // cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewModel.Factory
    public ChooseSellerViewModel create(ChooseSellerScreenType chooseSellerScreenType) {
        InstructionViewModel_Factory delegateFactory = this.delegateFactory;
        // The shared delegate's provider fields hold this view model's dependencies
        GetGatesInfoUseCase getGatesInfo = (GetGatesInfoUseCase) (Object) delegateFactory.routerProvider.get();
        // Field names and results differ, so the casts follow which provider is read, not its
        // name: assembleInstructionProvider yields the router, and the tracker comes from
        // addLoggingEventProvider.
        FindTicketRouter router = (FindTicketRouter) (Object) delegateFactory.assembleInstructionProvider.get();
        AddLoggingEventUseCase addLoggingEvent = (AddLoggingEventUseCase) (Object) delegateFactory.initFindTicketSessionProvider.get();
        GetGateBookingsInfoUseCase getGateBookingsInfo = (GetGateBookingsInfoUseCase) (Object) delegateFactory.copyToClipboardProvider.get();
        GenerateInstructionUseCase generateInstruction = (GenerateInstructionUseCase) (Object) delegateFactory.findTicketStatisticsTrackerProvider.get();
        FindTicketStatisticsTracker tracker = (FindTicketStatisticsTracker) (Object) delegateFactory.addLoggingEventProvider.get();
        // A new view model is built on every call, so two calls never share an instance.
        return new ChooseSellerViewModel(chooseSellerScreenType, getGatesInfo, router, addLoggingEvent, getGateBookingsInfo, generateInstruction, tracker);
    }
}
