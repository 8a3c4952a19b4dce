/*
 * Socket vote update with item id, vote counts, hotness and an untyped user_vote.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomUserVoteFromSocket {
    public float hotness;
    public String id;
    public String slug;
    public String type;
    public int upgrades;
    public int downgrades;
    public Object user_vote;
}
