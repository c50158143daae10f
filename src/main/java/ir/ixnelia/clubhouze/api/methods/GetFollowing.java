/*
 * Paged request whose reply the caller reads for both people and clubs.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.Club;
import ir.ixnelia.clubhouze.api.model.User;

import java.util.List;

/**
 * One page of the people a user follows, with all the clubs the user follows; count is the number
 * of people.
 */
public class GetFollowing extends ApiRequest<GetFollowing.Response> {
    public long user_id;
    /**
     * page_size people come back per page, and page chooses which page.
     */
    public int page_size;
    public int page;

    public GetFollowing(long userId, int pageSize, int page) {
        super("get_following", Response.class);
        this.user_id = userId;
        this.page_size = pageSize;
        this.page = page;
    }

    public static class Response {
        public List<User> users;
        public List<Club> clubs;
        /**
         * Lets a caller work out the number of pages: with count 45 and page_size 20 there are
         * three, the last holding 5.
         */
        public int count;
    }
}
