/*
 * Dagger factory that supplies a TicketInfoStatesDataSource: every get() builds a new instance
 * with no dependencies, and InstanceHolder keeps one shared factory object so callers need not
 * create another.
 */
package ru.cyvatix.screen.results.di;

import dagger.internal.Factory;

import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesDataSource;

public final class ResultsStatisticsModule_ProvidesTicketStatesDataSourceFactory implements Factory<TicketInfoStatesDataSource> {
   @Override
   public TicketInfoStatesDataSource get() {
      return new TicketInfoStatesDataSource();
   }

   public static final class InstanceHolder {
      public static final ResultsStatisticsModule_ProvidesTicketStatesDataSourceFactory INSTANCE = new ResultsStatisticsModule_ProvidesTicketStatesDataSourceFactory();
   }
}
