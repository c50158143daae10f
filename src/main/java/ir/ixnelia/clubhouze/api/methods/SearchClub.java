/*
 * Request for the clubs that match a free-text query, sent under the method name "search_clubs";
 * the reply is a list of Club records.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.Club;

import java.util.List;

public class SearchClub extends ApiRequest<SearchClub.Response> {
    public String query;

    public SearchClub(String query) {
        super("search_clubs", Response.class);
        this.query = query;
    }

    public static class Response {
        public List<Club> clubs;
    }
}
