/*
 * Wraps the direction, ticket, gate and airline subscription tables and keeps them in step with
 * server data. Readers catch DatabaseException, log it and return null or an empty list, while
 * writers pass it on. A full refresh converts the API model and carries locally kept fields over
 * from stored rows with matching ids. It then empties each table and inserts the new rows.
 * updateAllTicketsWithSearchParams marks tickets that no longer appear in a fresh search.
 * deleteAllSubscriptions defers emptying the tables to a Completable.
 */
package ru.cyvatix.subscriptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cyvatix.common.currencies.CurrencyRatesRepository;
import cyvatix.common.database.exceptions.DatabaseException;
import cyvatix.common.database.model.CommonDatabaseModel;
import cyvatix.common.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.cyvatix.api.subscriptions.objects.ExtendedDirectionSubscriptionApiModel;
import ru.cyvatix.api.subscriptions.objects.SubscriptionsApiModel;
import ru.cyvatix.api.subscriptions.objects.TicketSubscriptionApiModel;
import ru.cyvatix.api.subscriptions.objects.response.ItemSubscriptionCreatedResponse;
import ru.cyvatix.core.search.object.AirlineData;
import ru.cyvatix.core.search.object.GateData;
import ru.cyvatix.core.search.object.Proposal;
import ru.cyvatix.core.search.object.SearchData;
import ru.cyvatix.core.search.params.SearchParams;
import ru.cyvatix.db.CyvatixDbManager;
import ru.cyvatix.db.model.subscriptionsv3.SubscriptionsAirlinesDatabaseModel;
import ru.cyvatix.db.model.subscriptionsv3.SubscriptionsDirectionDatabaseModel;
import ru.cyvatix.db.model.subscriptionsv3.SubscriptionsGatesDatabaseModel;
import ru.cyvatix.db.model.subscriptionsv3.SubscriptionsTicketDatabaseModel;
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel;
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.utils.Log;

import io.reactivex.Completable;

import timber.log.Timber;

public class SubscriptionsDBHandler {

  public final SubscriptionsDirectionDatabaseModel directionsModel;
  public final SubscriptionsTicketDatabaseModel ticketsModel;
  public final SubscriptionsAirlinesDatabaseModel airlinesModel;
  public final SubscriptionsGatesDatabaseModel gatesModel;
  public final AppPreferences appPreferences;
  public final CurrencyRatesRepository currencyRatesRepository;
  public final SearchDataRepository searchDataRepository;

  public SubscriptionsDBHandler(CyvatixDbManager dbManager,
                                AppPreferences appPreferences,
                                CurrencyRatesRepository currencyRatesRepository,
                                SearchDataRepository searchDataRepository) {
    // The four table models are read from the database manager once. FlushSubscriptionsAction
    // reaches directionsModel and ticketsModel through these public fields.
    this.directionsModel = dbManager.subscriptionsDirectionsDataModel;
    this.ticketsModel = dbManager.subscriptionsTicketDataModel;
    this.airlinesModel = dbManager.subscriptionsAirlinesDatabaseModel;
    this.gatesModel = dbManager.subscriptionsGatesDatabaseModel;
    this.appPreferences = appPreferences;
    this.currencyRatesRepository = currencyRatesRepository;
    this.searchDataRepository = searchDataRepository;
  }

  /**
   * Looks up a direction by its server id. A database failure is logged and reported as null, so
   * null means either no row or a failed read.
   */
  public synchronized @Nullable DirectionSubscriptionDBModel getDirection(final String id) {
    try {
      return directionsModel.getDirectionById(id);
    } catch (DatabaseException e) {
      Timber.e(e);
    }
    return null;
  }

  /**
   * Same lookup, keyed by the search-params hash string that updateOrCreateDirectionSubscription
   * stores on each row.
   */
  public synchronized @Nullable DirectionSubscriptionDBModel getDirectionBySearchParamsHash(final String hash) {
    try {
      return directionsModel.getDirectionBySearchHash(hash);
    } catch (DatabaseException e) {
      Timber.e(e);
    }
    return null;
  }

  @NonNull
  public synchronized DirectionSubscriptionDBModel addDirectionSubscription(@NonNull ItemSubscriptionCreatedResponse response,
                                                                            @NonNull SearchParams searchParams,
                                                                            long minPrice) throws DatabaseException {
    // Passes on the direction part of the creation response. Because this method holds the
    // handler's lock, the read-then-write in updateOrCreateDirectionSubscription runs under that
    // lock.
    return updateOrCreateDirectionSubscription(response.getInfo().getDirection(), searchParams, minPrice);
  }

  public final @NonNull DirectionSubscriptionDBModel updateOrCreateDirectionSubscription(@NonNull ExtendedDirectionSubscriptionApiModel directionSubscriptionApiModel,
                                                                                         @NonNull SearchParams searchParams,
                                                                                         long minPrice) throws DatabaseException {
    // An existing row is reused so that its stored fields survive. Only a newly built row takes
    // the currency currently selected in preferences.
    DirectionSubscriptionDBModel directionSubscription = directionsModel.getDirectionById(directionSubscriptionApiModel.getId());
    if (directionSubscription == null) {
      directionSubscription = new DirectionSubscriptionDBModel(directionSubscriptionApiModel, appPreferences.getCurrency().get());
    }
    // Search params, their hash and the min price are overwritten on both new and reused rows, so
    // later hash lookups find this row.
    directionSubscription.setParsedSearchParams(searchParams);
    directionSubscription.setSearchParamsHash(searchParams.getHashString());
    directionSubscription.setMinPriceAndDelta(minPrice);
    directionSubscription.setDirectionSubscriptionData(directionSubscriptionApiModel);
    directionsModel.createOrUpdate(directionSubscription);
    return directionSubscription;
  }

  public synchronized List<TicketSubscriptionDBData> getAllTickets() {
    try {
      // On failure this returns an empty list rather than null, so callers can iterate without a
      // null check.
      return ticketsModel.getAll();
    } catch (DatabaseException e) {
      Timber.e(e);
      return Collections.emptyList();
    }
  }

  public synchronized @Nullable TicketSubscriptionDBData getTicket(final String id) {
    try {
      return ticketsModel.getTicketById(id);
    } catch (DatabaseException e) {
      Timber.e(e);
    }
    return null;
  }

  public synchronized @Nullable Map<String, GateData> getGates() {
    try {
      // On failure this returns null rather than an empty map, and the same holds for getAirlines.
      return gatesModel.getAllMap();
    } catch (DatabaseException e) {
      Log.e("OLOLO", e.toString());
    }
    return null;
  }

  public synchronized @Nullable Map<String, AirlineData> getAirlines() {
    try {
      return airlinesModel.getAllMap();
    } catch (DatabaseException e) {
      Log.e("OLOLO", e.toString());
    }
    return null;
  }

  public synchronized void updateAllSubscriptions(@NonNull SubscriptionsApiModel subscriptions) {
    // Currency rates are stored before the try block, so they are updated even if the later
    // database steps throw.
    currencyRatesRepository.updateCurrencyRates(subscriptions.getCurrencyRates());
    // The currency is read once and applied to every converted direction and ticket.
    String currency = appPreferences.getCurrency().get();
    try {
      List<DirectionSubscriptionDBModel> dbDirectionSubscriptions = new ArrayList<>();
      for (ExtendedDirectionSubscriptionApiModel directionSubscriptionData : subscriptions.getDirectionSubscriptions()) {
        dbDirectionSubscriptions.add(new DirectionSubscriptionDBModel(directionSubscriptionData, currency));
      }
      List<TicketSubscriptionDBData> dbTicketSubscriptions = convertToTicketSubscriptionsListV6(subscriptions.getTicketSubscriptions(), currency);
      // Directions are replaced before tickets. If the direction step throws, the ticket table is
      // left as it was and the error is only logged.
      updateAllDirectionSubscriptions(dbDirectionSubscriptions);
      updateAllTicketSubscriptions(dbTicketSubscriptions);
    } catch (DatabaseException e) {
      Timber.e(e);
    }

  }

  /**
   * Builds one database row per API ticket, in input order. An empty input gives an empty list.
   */
  public final List<TicketSubscriptionDBData> convertToTicketSubscriptionsListV6(List<TicketSubscriptionApiModel> toConvert, final String currency) {
    List<TicketSubscriptionDBData> list = new ArrayList<>();
    for (TicketSubscriptionApiModel ticketSubscriptionData : toConvert) {
      list.add(new TicketSubscriptionDBData(ticketSubscriptionData, currency));
    }
    return list;
  }

  public final void updateAllDirectionSubscriptions(List<DirectionSubscriptionDBModel> newSubscriptions) throws DatabaseException {
    List<DirectionSubscriptionDBModel> currentSubscriptions = directionsModel.getAll();

    // New rows get ids above the current maximum. For example, with stored ids 3 and 7 and two new
    // rows, the new rows get 8 and 9. With no stored rows, numbering starts at 1.
    int maxId = 0;

    for (DirectionSubscriptionDBModel subscription : currentSubscriptions) {
      maxId = subscription.getAutogeneratedId() > maxId ? subscription.getAutogeneratedId() : maxId;
    }

    for (DirectionSubscriptionDBModel subscription : newSubscriptions) {
      subscription.setAutogeneratedId(++maxId);
    }

    // Each new row whose direction id matches a stored row takes data from that row through
    // updateData. The nested loops make one comparison for every pair of old and new rows.
    for (DirectionSubscriptionDBModel oldSubscription : currentSubscriptions) {
      for (DirectionSubscriptionDBModel newSubscription : newSubscriptions) {
        if (oldSubscription.getDirectionId().equals(newSubscription.getDirectionId())) {
          newSubscription.updateData(oldSubscription);
        }
      }
    }

    // The table is emptied before the insert, so any stored direction that is absent from
    // newSubscriptions is deleted.
    directionsModel.flush();
    directionsModel.addAll(newSubscriptions);
  }

  public final void updateAllTicketSubscriptions(List<TicketSubscriptionDBData> tickets) throws DatabaseException {
    List<TicketSubscriptionDBData> oldTickets = ticketsModel.getAll();

    // When ticket ids match, the stored ticket and search data and the price info are copied into
    // the new row before the new row replaces the old one.
    for (TicketSubscriptionDBData oldTicket : oldTickets) {
      for (TicketSubscriptionDBData newTicket : tickets) {
        if (oldTicket.getTicketId().equals(newTicket.getTicketId())) {
          newTicket.copyTicketAndSearchData(oldTicket);
          newTicket.updatePriceInfo(oldTicket);
        }
      }
    }

    // This is the same replace-all as for directions: stored tickets that are absent from the new
    // list are dropped.
    ticketsModel.flush();
    ticketsModel.addAll(tickets);
  }

  public final synchronized void updateGatesAndAirlines(Map<String, GateData> gates, Map<String, AirlineData> airlines)
      throws DatabaseException {
    // Gates are written before airlines, so a failure on gates leaves the airlines table
    // untouched.
    gatesModel.createOrUpdateAll(gates);
    airlinesModel.createOrUpdateAll(airlines);
  }

  public final void updateAllTicketsWithSearchParams(SearchData searchData, SearchParams searchParams) throws DatabaseException {
    // Only tickets saved under the same search-params hash are touched. A null result ends the
    // method with nothing written.
    List<TicketSubscriptionDBData> allTickets = this.ticketsModel.getTicketsBySearchParamsHash(searchParams.getHashString());
    if (allTickets == null) return;
    Map<String, TicketSubscriptionDBData> ticketsMap = new HashMap<>();
    for (TicketSubscriptionDBData ticketSubscriptionDBData : allTickets) {
      // Every ticket first gets the disappeared flag and is keyed by its proposal hash. If two
      // tickets share a hash, the later one replaces the earlier one in the map, but both are
      // still saved below.
      ticketSubscriptionDBData.setDisappearedFromResults(true);
      ticketsMap.put(ticketSubscriptionDBData.getProposalHash(), ticketSubscriptionDBData);
    }
    List<Proposal> proposals = searchData.getProposals();
    for (Proposal proposal : proposals) {
      // A proposal matches when the id it generates for the passenger count equals a ticket's
      // proposal hash. A matched ticket has its flag cleared and its data refreshed from the
      // search, and the proposal is marked favorite in the repository.
      TicketSubscriptionDBData subscription = ticketsMap.get(proposal.generateId(searchParams.getPassengers()));
      if (subscription == null) continue;
      searchDataRepository.setProposalFavorite(proposal, true);
      subscription.setDisappearedFromResults(false);
      subscription.updateData(searchData, proposal);
    }
    // Persist all updated tickets in a single batch
    CommonDatabaseModel ticketsModel = this.ticketsModel;
    try {
      // Every ticket in the list, matched or not, is written in one DAO batch. Any failure is
      // logged and rethrown wrapped in a DatabaseException.
      ticketsModel.mDao.callBatchTasks(() -> {
        for (TicketSubscriptionDBData ticket : allTickets) ticketsModel.mDao.createOrUpdate(ticket);
        return null;
      });
    } catch (Exception e) {
      Timber.tag("database_model").e(e, "updateListOfObjects");
      throw new DatabaseException(e);
    }
  }

  /**
   * Empties the direction and ticket subscription tables when subscribed; gates and airlines stay.
   */
  public Completable deleteAllSubscriptions() {
    // The action does not take this handler's lock, so the flush can run alongside the
    // synchronized methods.
    return Completable.fromAction(new FlushSubscriptionsAction(this));
  }

  public synchronized void removeDirectionSubscriptionsByIds(@NonNull Set<String> ids) throws DatabaseException {
    SubscriptionsDirectionDatabaseModel directionsModel = this.directionsModel;
    // An empty set skips the batch call entirely.
    if (!ids.isEmpty()) {
      try {
        // Deletes go through deleteByDirectionId inside one batch. A failure is logged and
        // rethrown as a DatabaseException.
        directionsModel.mDao.callBatchTasks(() -> {
          for (String id : ids) directionsModel.deleteByDirectionId(id);
          return null;
        });
      } catch (Exception e) {
        Log.e("database_model", e.toString());
        throw new DatabaseException(e);
      }
    }
  }

  public synchronized void removeTicketSubscriptionsByIds(@NonNull Set<String> ids) throws DatabaseException {
    SubscriptionsTicketDatabaseModel ticketsModel = this.ticketsModel;
    try {
      // Tickets are deleted by id in one batch. There is no empty-set check, so an empty set still
      // opens a batch.
      ticketsModel.mDao.callBatchTasks(() -> {
        for (String id : ids) ticketsModel.deleteById(id);
        return null;
      });
    } catch (Exception e) {
      Log.e("database_model", e.toString());
      throw new DatabaseException(e);
    }
  }
}
