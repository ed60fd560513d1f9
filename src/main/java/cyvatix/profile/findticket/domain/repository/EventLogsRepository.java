package cyvatix.profile.findticket.domain.repository;

import cyvatix.profile.findticket.domain.model.EventLog;
import cyvatix.profile.findticket.domain.model.EventTag;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.LocalDateTime;

/**
 * The log of the current find ticket session. In Java so that Kotlin callers read and write the
 * session id as a property while the implementation overrides the accessors.
 */
public interface EventLogsRepository {
  String getCurrentSessionId();

  void setCurrentSessionId(String sessionId);

  /**
   * Starts a new session whose id is derived from the start time.
   */
  void startSession(LocalDateTime time);

  Completable addEventLog(EventLog log);

  Single<List<EventLog>> getCurrentSessionLog();

  /**
   * The latest entry of the session with this tag; empty when there is none.
   */
  Maybe<EventLog> getLastEventWithTag(EventTag tag);

  Completable removeEventsWithTag(EventTag tag);
}
