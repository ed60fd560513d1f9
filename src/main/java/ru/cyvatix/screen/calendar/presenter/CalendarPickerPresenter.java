/*
 * Drives a date-picker screen that switches between a departure calendar and a return calendar,
 * records picked dates in the interactor's selected-date list, and overlays minimum prices per
 * month. Bus events reach the @Subscribe handlers only between attachView, which registers on the
 * bus, and detachView, which unregisters. Month price loads run on the IO scheduler and write into
 * the shared calendarPricesModel, and the view highlights dates once no load is still running.
 * Each date pick is posted to the bus, then either moves the picker to the next calendar or closes
 * it through the router.
 */
package ru.cyvatix.screen.calendar.presenter;

import androidx.annotation.Nullable;

import cyvatix.common.date.legacy.DateUtils;
import cyvatix.library.connectivity.ConnectivityStatus;
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase;

import com.squareup.otto.Subscribe;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import ru.cyvatix.BusProvider;
import ru.cyvatix.ottoevents.search.CalendarPickerOneWayClickedEvent;
import ru.cyvatix.api.minprices.object.DatePrice;
import ru.cyvatix.core.R;
import ru.cyvatix.core.search.params.Segment;
import ru.cyvatix.mvp.util.BasePresenter;
import ru.cyvatix.ottoevents.CalendarDepartDateClickedEvent;
import ru.cyvatix.screen.calendar.events.CalendarPickerDateSelectedEvent;
import ru.cyvatix.ottoevents.CalendarReturnDateClickedEvent;
import ru.cyvatix.ottoevents.CalendarReturnDateEnabledClickedEvent;
import ru.cyvatix.ottoevents.MonthPricesLoadEvent;
import ru.cyvatix.repositories.minprices.MinPricesRepository;
import ru.cyvatix.screen.calendar.interactor.CalendarPickerInteractor;
import ru.cyvatix.screen.calendar.objects.CalendarPricesModel;
import ru.cyvatix.screen.calendar.router.CalendarPickerRouter;
import ru.cyvatix.screen.calendar.view.CalendarPickerMvpView;
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState;

public class CalendarPickerPresenter extends BasePresenter<CalendarPickerMvpView> {
    public final CalendarPickerRouter router;
    public final CalendarPickerInteractor interactor;
    public final BusProvider eventBus;
    /**
     * Filled by putToCalendarModel from cached and freshly loaded months; cleared on every
     * switchCalendar so prices from the other calendar do not carry over.
     */
    public final CalendarPricesModel calendarPricesModel = new CalendarPricesModel();
    public final ObserveConnectivityStatusUseCase observeConnectivityStatusUseCase;

    /**
     * Codes used here: 0 is departure, 1 is return, 4 is followed by 5, and any other value gets
     * the default header title.
     */
    public int calendarType;
    public boolean withMinPrices;

    /**
     * Number of month price loads started but not yet finished; each MonthPricesLoadEvent adds
     * one, and each success or error takes one away.
     */
    public AtomicInteger activeSubscriptionsCount = new AtomicInteger(0);
    public SearchFormValidatorState searchFormValidatorState;
    /**
     * Copied as-is into every CalendarPickerDateSelectedEvent so its receiver can match the answer
     * to its request; may be null.
     */
    @Nullable public String requestCode;

    public CalendarPickerPresenter(
            CalendarPickerRouter router,
            CalendarPickerInteractor interactor,
            BusProvider eventBus,
            SearchFormValidatorState searchFormValidatorState,
            ObserveConnectivityStatusUseCase observeConnectivityStatusUseCase) {
        this.withMinPrices = false;
        this.router = router;
        this.interactor = interactor;
        this.eventBus = eventBus;
        this.searchFormValidatorState = searchFormValidatorState;
        this.observeConnectivityStatusUseCase = observeConnectivityStatusUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregistering before the base detach keeps bus events from reaching a presenter whose
        // view is gone.
        eventBus.unregister(this);
        super.detachView(retainInstance);
    }

    @Override
    public void attachView(CalendarPickerMvpView view) {
        super.attachView(view);
        // Registered after super.attachView so handlers that call getView find a view.
        eventBus.register(this);
        if (withMinPrices) {
            // Fill the model with already cached prices for the month of the first selected date
            if (!interactor.selectedDates.isEmpty()) {
                Date date = interactor.selectedDates.get(0);
                MinPricesRepository minPricesRepository = interactor.minPricesRepository;
                List<DatePrice> prices;
                if (calendarType == 0) {
                    // Prices are kept in a list indexed by month position; a null entry means that
                    // month is not cached, and the model is left unchanged.
                    prices = minPricesRepository.getDepartPrices().get(minPricesRepository.getPositionForMonth(date));
                } else {
                    prices = minPricesRepository.getReturnPrices().get(minPricesRepository.getPositionForMonth(date));
                }
                if (prices != null) {
                    interactor.putToCalendarModel(calendarPricesModel, prices, date, calendarType);
                }
            }
        }
        // Each connectivity emission is mapped to ONLINE or OFFLINE before handling; the
        // subscription is handed to manageSubscription.
        manageSubscription(
                observeConnectivityStatusUseCase.invoke()
                        .subscribe(online -> onConnectivityStatusReceived(online ? ConnectivityStatus.ONLINE : ConnectivityStatus.OFFLINE)));
    }

    @Subscribe
    public void onCalendarDepartDateClickedEvent(CalendarDepartDateClickedEvent event) {
        // The departure calendar gets no lower-bound date.
        switchCalendar(0, null);
    }

    @Subscribe
    public void onCalendarReturnDateClickedEvent(CalendarReturnDateClickedEvent event) {
        // The return calendar starts at the first selected date, so a return cannot be picked
        // before the departure.
        switchCalendar(1, interactor.selectedDates.get(0));
    }

    @Subscribe
    public void onCalendarReturnDateEnabledClickedEvent(CalendarReturnDateEnabledClickedEvent event) {
        Objects.requireNonNull(event);
        throw new NullPointerException();
    }

    @Subscribe
    public void onMonthPricesLoadEvent(MonthPricesLoadEvent event) {
        // Counted before the request is built, so the counter already includes this load when its
        // result arrives.
        activeSubscriptionsCount.incrementAndGet();
        Single<CalendarPricesModel> single;
        if (this.calendarType == 0) {
            Date date = event.date;
            Segment segment = interactor.searchParams.getSegments().get(0);
            // City codes are resolved synchronously on the calling thread, because this happens
            // before subscribeOn takes effect.
            String originCityCode = interactor.blockingPlacesRepository.getCityCodeForIataSync(segment.getOrigin());
            String destinationCityCode = interactor.blockingPlacesRepository.getCityCodeForIataSync(segment.getDestination());
            single = interactor.minPricesRepository.getDepartPricesForMonth(originCityCode, destinationCityCode,
                    true, date, null)
                    .map(prices -> {
                        interactor.putToCalendarModel(calendarPricesModel, prices, date, 0);
                        return calendarPricesModel;
                    });
        } else {
            Date date = event.date;
            Segment segment = interactor.searchParams.getSegments().get(0);
            // Return prices need the departure date of the first segment, parsed from server
            // format, plus the requested month.
            Date departDate = DateUtils.getDateFromServerFormat(segment.getDate());
            String originCityCode = interactor.blockingPlacesRepository.getCityCodeForIataSync(segment.getOrigin());
            String destinationCityCode = interactor.blockingPlacesRepository.getCityCodeForIataSync(segment.getDestination());
            single = interactor.minPricesRepository.getReturnPricesForMonth(originCityCode, destinationCityCode,
                    false, departDate, date)
                    .map(prices -> {
                        interactor.putToCalendarModel(calendarPricesModel, prices, date, 1);
                        return calendarPricesModel;
                    });
        }
        // Work runs on the IO scheduler and results arrive on the main thread. Example: three
        // months requested, so the counter goes 1, 2, 3; after two successes it is 1 and nothing
        // is drawn; the third success brings it to 0, and the view highlights all three months at
        // once. An error only lowers the counter and never triggers a highlight.
        manageSubscription(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    activeSubscriptionsCount.decrementAndGet();
                    if (activeSubscriptionsCount.get() == 0) {
                        getView().highlightDates(calendarPricesModel);
                    }
                }, throwable -> activeSubscriptionsCount.decrementAndGet()));
    }

    public void switchCalendar(int calendarType, Date firstCalendarDate) {
        calendarPricesModel.clear();
        this.calendarType = calendarType;
        interactor.firstCalendarDate = firstCalendarDate;
        Date lastDate = interactor.getLastCalendarDate();
        // A null first date skips the clamp. A first date later than the last calendar date is
        // moved back to the last date, so the calendar range is never inverted.
        if (interactor.firstCalendarDate != null && interactor.firstCalendarDate.after(lastDate)) {
            interactor.firstCalendarDate = lastDate;
        }
        int titleResId;
        if (this.calendarType == 0) {
            titleResId = R.string.calendar_fragment_title_departure;
        } else if (this.calendarType == 1) {
            titleResId = R.string.calendar_fragment_title_return;
        } else {
            titleResId = R.string.cal_header_default_title;
        }
        getView().setHeaderTitle(titleResId);
        // The FAQ flag is true only when min prices are on and the interactor also asks for the
        // FAQ.
        getView().loadCalendar(
                this.calendarType,
                interactor.getFirstCalendarDate(),
                interactor.getLastCalendarDate(),
                interactor.currentDate,
                interactor.selectedDates,
                withMinPrices && interactor.showMinPricesFaq,
                withMinPrices,
                calendarPricesModel,
                withMinPrices,
                interactor.searchParams.getPassengers().getPassengersCount(),
                interactor.returnEnabled,
                false
        );
    }

    public final void onDateSelected(Date date) {
        // Posted before the selected-date list changes. The event carries the date in server
        // format along with the calendar type and requestCode.
        eventBus.post(new CalendarPickerDateSelectedEvent(
                DateUtils.dateToServerDateFormat(date),
                calendarType,
                requestCode
        ));
        // Type 1 writes slot 1, types 0 and 4 write slot 0, and any other type closes the picker
        // without changing the list.
        if (calendarType == 1) {
            onDateSelected(1, date);
        } else if (calendarType == 4) {
            onDateSelected(0, date);
        } else if (calendarType == 0) {
            onDateSelected(0, date);
        } else {
            router.goBack();
        }

        // Runs on every branch, including after goBack, so the view redraws the current
        // selections.
        getView().selectDates(interactor.selectedDates);
    }

    /**
     * The one-way button of the return calendar: the trip goes without a return date, which the
     * search form drops on this event, and the picker closes.
     */
    public final void onOneWayDateSelected() {
        eventBus.post(new CalendarPickerOneWayClickedEvent());
        router.goBack();
    }

    /**
     * An index at or beyond the list size appends the date, so with an empty list and index 1 the
     * date lands in slot 0. Example: slots hold day 10 and day 12; picking day 15 for slot 0 gives
     * day 15 and day 15, because a later non-null date earlier than the pick is raised to it.
     */
    public final void onDateSelected(int index, Date date) {
        List<Date> selectedDates = interactor.selectedDates;
        if (index < selectedDates.size()) {
            selectedDates.set(index, date);
            // Later dates must not precede the newly selected one
            for (int i = index + 1; i < selectedDates.size(); i++) {
                Date nextDate = selectedDates.get(i);
                if (nextDate != null && date.after(nextDate)) {
                    selectedDates.set(i, date);
                }
            }
        } else {
            selectedDates.add(date);
        }
        // Type 4 moves to type 5 from the first date. When returns are enabled, departure moves to
        // the return calendar, and types other than 0, 1 and 4 stay open. The picker closes on the
        // return calendar, or on any type except 4 when returns are disabled.
        if (calendarType == 4) {
            switchCalendar(5, selectedDates.size() > 0 ? selectedDates.get(0) : null);
        } else if (interactor.returnEnabled && calendarType != 1) {
            if (calendarType == 0) {
                switchCalendar(1, selectedDates.size() > 0 ? selectedDates.get(0) : null);
            }
        } else {
            router.goBack();
        }
    }

    private void onConnectivityStatusReceived(@ConnectivityStatus int status) {
        // Going offline draws nothing. Any other status redraws the prices already in the model,
        // without starting a new load.
        if (status != ConnectivityStatus.OFFLINE) {
            getView().highlightDates(calendarPricesModel);
        }
    }
}
