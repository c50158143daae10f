/*
 * Paged request for people suggested to follow, with page_size users per page and page choosing
 * which page. The reply carries only users, with no total count.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.User;

import java.util.List;

public class GetSuggestedFollows extends ApiRequest<GetSuggestedFollows.Response> {
    public int page_size;
    public int page;

    public GetSuggestedFollows(int pageSize, int page) {
        super("get_suggested_follows", Response.class);
        this.page_size = pageSize;
        this.page = page;
    }

    public static class Response {
        public List<User> users;
    }
}
