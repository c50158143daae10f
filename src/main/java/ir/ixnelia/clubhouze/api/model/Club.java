/*
 * Club record, with its members held as a list of Long values.
 */
package ir.ixnelia.clubhouze.api.model;

import java.util.List;

public class Club {
    public long clubId;
    public String name;
    public String description;
    public String photoUrl;
    public List<Long> members;
}
