package cyvatix.flights.search.ticket.data.dataprovider;

import cyvatix.flights.search.engine.model.tags.SearchTag;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import ru.cyvatix.core.search.object.AirlineData;
import ru.cyvatix.core.search.object.AirportData;
import ru.cyvatix.core.search.object.GateData;
import ru.cyvatix.core.search.object.Proposal;
import ru.cyvatix.core.search.params.SearchParams;

/**
 * The ticket shown on the ticket screen in the old search model, with the search it came from:
 * its params, dictionaries and the tickets the filters let through. Written in Java so that its
 * callers may read getTicket() as the property {@code ticket}.
 */
public interface TicketDataProvider {

    SearchParams searchParams();

    /**
     * The current ticket; emits it again whenever the search brings a newer version of it.
     */
    Observable<Proposal> observeTicket(String ticketSign);

    void changeTicket(String ticketSign);

    Proposal getTicket();

    List<SearchTag> searchTags();

    List<Proposal> filteredTickets();

    Map<String, AirportData> airports();

    Map<String, AirlineData> airlines();

    Map<String, GateData> gatesInfo();
}
