/*
 * A User plus the channel name of the room they are in, the same kind of name that JoinChannel
 * takes.
 */
package ir.ixnelia.clubhouze.api.model;

/**
 * A person I follow who is in a room.
 */
public class OnlineUser extends User {
    public String channel;
}
