/*
 * Request body for the direct flights dates call. Gson writes the client and search parts under
 * the snake_case names of their annotations.
 */
package ru.cyvatix.api.directflights;

import com.google.gson.annotations.SerializedName;

import ru.cyvatix.api.mobileintelligence.params.SearchInfo;
import ru.cyvatix.core.clientinfo.ClientInfo;

/**
 * Asks for the dates with direct flights on the searched route.
 */
public class DirectFlightsRequestBody {

    @SerializedName("client_info")
    private ClientInfo clientInfo;

    @SerializedName("search_info")
    private SearchInfo searchInfo;

    /**
     * Nothing in the class reads the fields back. Set both before the body is handed to the call,
     * since they exist only to be serialized.
     */
    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setSearchInfo(SearchInfo searchInfo) {
        this.searchInfo = searchInfo;
    }
}
