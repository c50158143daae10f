/*
 * Request to create a club with a name, a description and three switches, answered with a Channel.
 * ProfileTest reads allow_followers, start_room and private_list back from the server's club
 * record under these same names.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.Channel;

public class CreateClub extends ApiRequest<Channel> {
    public String name;
    public String description;
    public boolean start_room;
    public boolean allow_followers;
    public boolean private_list;

    public CreateClub(String name, String description, boolean startRoom, boolean allowFollowers, boolean privateList) {
        super("create_club", Channel.class);
        this.name = name;
        this.description = description;
        this.start_room = startRoom;
        this.allow_followers = allowFollowers;
        this.private_list = privateList;
    }
}
