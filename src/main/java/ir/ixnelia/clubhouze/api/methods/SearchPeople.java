/*
 * Request for the people that match a free-text query. The method name is "search_users" even
 * though the class is named SearchPeople, and the reply is a list of User records.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.User;

import java.util.List;

public class SearchPeople extends ApiRequest<SearchPeople.Response> {
    public String query;

    public SearchPeople(String query) {
        super("search_users", Response.class);
        this.query = query;
    }

    public static class Response {
        public List<User> users;
    }
}
