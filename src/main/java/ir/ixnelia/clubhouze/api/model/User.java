/*
 * Basic user record in search, following and profile replies; UserProfile and OnlineUser extend
 * it.
 */
package ir.ixnelia.clubhouze.api.model;

public class User {
    public long userId;
    public String name;
    public String username;
    public String bio;
    public String photoUrl;
}
