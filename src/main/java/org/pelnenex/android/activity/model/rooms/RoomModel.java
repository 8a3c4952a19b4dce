/*
 * Holds one room as read from JSON through Gson field mappings, plus client-side fields marked to
 * stay out of JSON, and flattens it into a string map for event logging. setRoomMessages must run
 * before any first-page statistics appear. It builds a private filtered copy of the first message
 * page and records its size in numFirstPageMessages, and attributesForLogging adds the statistics
 * only once that copy exists. Each statistic helper walks the copy by index from 0 up to
 * numFirstPageMessages. The time-based helpers turn UTC timestamps into epoch seconds through
 * getSecondsFromDate.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import g.d.a.a.c.f_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

public class RoomModel {
    public int id;
    public String slug;

    public String name;
    public String description;
    public ArrayList<String> moderators;
    public String role;
    public boolean open;
    @SerializedName("message_pinned")
    public String pinnedMessageId;

    @SerializedName("cover_image")
    public String coverImage;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("last_message_at")
    public String lastMessageAt;
    @Expose(serialize = false, deserialize = false)
    public long milliseconds;
    public String owner;
    public String rules;
    public String type;
    @SerializedName("users_contributing")
    public String usersContributing;
    @SerializedName("users_waitlist")
    public int usersWaitlist;
    public Integer ticker;
    public boolean locked;
    public boolean premium;
    public ArrayList<String> topics;
    @Expose(serialize = false, deserialize = false)
    public boolean isOwnerOrModerator;

    @SerializedName("premium_data")
    public PremiumRoomModel premiumData;
    boolean archived;

    //more room display info
    @SerializedName("message_display_type")
    public String messageDisplayType; //CHAT or another style

    /**
     * Being transient, Gson skips this field by default, so it only holds what client code
     * assigns.
     */
    @Expose(serialize = false, deserialize = false)
    public transient int mentions;
    /**
     * Transient like mentions; attributesForLogging reports it under Stock, or as an empty string
     * when unset.
     */
    @Expose(serialize = false, deserialize = false)
    public transient String tickerStr;

    //first page of room messages
    @Expose(serialize = false, deserialize = false)
    private RoomMessagesResponse roomMessages;
    /**
     * Size of the filtered copy, set only by setRoomMessages; every statistic helper loops up to
     * this value, so it must equal that copy's allIds size.
     */
    @Expose(serialize = false, deserialize = false)
    int numFirstPageMessages;

    /**
     * Message statistics are added only when roomMessages and its id list exist, which holds after
     * any setRoomMessages call, even one with a null argument. With zero kept messages, the count,
     * vote totals and unique authors are "0" and both time spans are "". Nullable strings are
     * written as "" so those keys are always present, while Room ID and Subscription Price are
     * added only when their conditions hold.
     */
    public HashMap<String, String> attributesForLogging() {
        HashMap<String, String> eventAttributes = new HashMap<>();
        if (roomMessages != null && roomMessages.messages != null && roomMessages.messages.allIds != null) {
            //send with a first page of messages
            eventAttributes.put("First Page Message Count", String.valueOf(numFirstPageMessages));
            eventAttributes.put("First Page Time Since Most Recent Message", secondsBetweenLastMessageAndNow());
            eventAttributes.put("First Page Time Between First and Last Message", secondsBetweenMostAndLeastRecentMessages());
            eventAttributes.put("First Page Total Upgrades", totalVotesOfTypeUpvote());
            eventAttributes.put("First Page Total Downgrades", totalVotesOfTypeDownvote());
            eventAttributes.put("First Page Unique Messengers", numUniqueMessageAuthors());
        }
        // Ids of zero or below are left out of the map rather than logged.
        if (id > 0) {
            eventAttributes.put("Room ID", String.valueOf(id));
        }
        eventAttributes.put("Number of Room Subscribers", String.valueOf(usersWaitlist));
        eventAttributes.put("Room Posting Type", open ? "open" : "closed");

        //send room type, url, current user role, and style
        if (type != null) {
            eventAttributes.put("Room Type", type);
        } else {
            eventAttributes.put("Room Type", "");
        }
        if (slug != null) {
            eventAttributes.put("Room URL", slug);
        } else {
            eventAttributes.put("Room URL", "");
        }
        if (role != null) {
            eventAttributes.put("User Role", role);
        } else {
            eventAttributes.put("User Role", "");
        }
        //room style chat or board
        if (messageDisplayType == null || messageDisplayType.equals("CHAT")) {
            eventAttributes.put("Room Style", "CHAT");
        } else {
            eventAttributes.put("Room Style", "BOARD");
        }
        eventAttributes.put("Room Locked", locked ? "locked" : "unlocked");
        eventAttributes.put("Room Paid Type", premium ? "premium" : "free");
        // A premium room without premiumData gets no price key at all.
        if (premium && premiumData != null) {
            eventAttributes.put("Room Subscription Price", String.valueOf(premiumData.planAmount));
        }

        // Joins topics with commas and no spaces, with separators only between items: ["a", "b",
        // "c"] gives "a,b,c", and an empty or null list gives "".
        if (topics != null) {
            StringBuilder topicString = new StringBuilder("");
            int numTopics = topics.size();
            if (numTopics > 0) {
                for (int i = 0; i < numTopics; i++) {
                    topicString.append(topics.get(i));
                    if (i < numTopics - 1) {
                        topicString.append(",");
                    }
                }
            }
            eventAttributes.put("Topics", topicString.toString());
        } else {
            eventAttributes.put("Topics", "");
        }
        if (tickerStr != null) {
            eventAttributes.put("Stock", tickerStr);
        } else {
            eventAttributes.put("Stock", "");
        }
        return eventAttributes;
    }

    public void getRoomTopicsSubscribedTo() {
        HashMap<String, String> roomTopicAttributes = new HashMap<>();
        f_2.m();
    }

    /**
     * Returns whole epoch seconds, milliseconds divided by 1000 and truncated, so a timestamp 100
     * seconds past the epoch returns 100. Text that does not match the pattern is caught, its
     * stack trace printed, and 0 returned instead of an exception.
     */
    long getSecondsFromDate(String lastMessageDateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The Z in the pattern is matched as a literal letter, not read as a zone, so without this
        // the text would be read in the device's default zone.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date convertedDate = null;
        try {
            convertedDate = sdf.parse(lastMessageDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, convertedDate stays null and the result is 0.
        long seconds = 0;
        if (convertedDate != null) {
            seconds = convertedDate.getTime() / 1000;
        }
        return seconds;
    }

    /**
     * Counts distinct userId values across the kept messages: three messages by users a, b and a
     * give "2". Each kept id has a message in messagesById because setRoomMessages adds ids and
     * messages together.
     */
    String numUniqueMessageAuthors() {
        HashSet<String> authorIds = new HashSet<String>();

        for (int i = 0; i < numFirstPageMessages; i++) {
            String messageId = roomMessages.messages.allIds.get(i);
            RoomMessage message = roomMessages.messages.messagesById.get(messageId);

            authorIds.add(message.userId);
        }
        return String.valueOf(authorIds.size());
    }

    /**
     * Index 0 of the kept list is taken as the newest message. The result is current epoch seconds
     * minus that message's creation seconds, both in seconds, so a message created 90 seconds ago
     * gives "90". An empty list gives "".
     */
    String secondsBetweenLastMessageAndNow() {
        ArrayList<String> messageIds = roomMessages.messages.allIds;
        if (messageIds.size() == 0) {
            return "";
        }
        String mostRecentMessageId = messageIds.get(0);
        RoomMessage mostRecentMessage = roomMessages.messages.messagesById.get(mostRecentMessageId);

        long milliseconds = getSecondsFromDate(mostRecentMessage.createdAt);
        long secondsBetween = (System.currentTimeMillis() / 1000) - milliseconds;
        return String.valueOf(secondsBetween);
    }

    /**
     * Subtracts the creation seconds of the last kept message from those of the first.
     * numFirstPageMessages - 1 is the list's last index. First at 10:00:30 and last at 10:00:00
     * give "30". A single message gives "0", and an empty list gives "".
     */
    String secondsBetweenMostAndLeastRecentMessages() {
        //last message index 0, first message index numFirstPageMessages - 1
        ArrayList<String> messageIds = roomMessages.messages.allIds;
        if (messageIds.size() < 1) {
            return "";
        }
        String mostRecentMessageId = messageIds.get(0);
        RoomMessage mostRecentMessage = roomMessages.messages.messagesById.get(mostRecentMessageId);

        String leastRecentMessageId = roomMessages.messages.allIds.get(numFirstPageMessages - 1);
        RoomMessage leastRecentMessage = roomMessages.messages.messagesById.get(leastRecentMessageId);

        long mostRecentMilliseconds = getSecondsFromDate(mostRecentMessage.createdAt);
        long leastRecentMilliseconds = getSecondsFromDate(leastRecentMessage.createdAt);

        long differenceInMileseconds = mostRecentMilliseconds - leastRecentMilliseconds;

        return String.valueOf(differenceInMileseconds);
    }

    /**
     * Replaces any previous page with a new copy rather than keeping the given object, though the
     * RoomMessage objects themselves are the same references. Ids are copied in order, deleted
     * messages are skipped, and copying stops once 30 are kept. For example, 40 ids where the 3rd
     * is deleted keep ids 1–2 and 4–31. A null argument or missing list leaves an empty copy and a
     * count of 0.
     */
    public void setRoomMessages(RoomMessagesResponse roomMessages) {
        this.roomMessages = new RoomMessagesResponse();
        this.roomMessages.messages = new RoomMessages();
        this.roomMessages.messages.allIds = new ArrayList<>();
        this.roomMessages.messages.messagesById = new HashMap<>();

        int numValidMessages = 0;
        if (roomMessages != null && roomMessages.messages != null && roomMessages.messages.allIds != null) {
            //add only non-deleted messages up to the limit
            for (int i = 0; i < roomMessages.messages.allIds.size(); i++) {
                String messageId = roomMessages.messages.allIds.get(i);
                RoomMessage message = roomMessages.messages.messagesById.get(messageId);
                // Every listed id must map to a message here, since its deleted flag is read
                // directly.
                if (message.deleted) {
                    continue;
                }
                this.roomMessages.messages.allIds.add(messageId);
                this.roomMessages.messages.messagesById.put(messageId, message);
                numValidMessages++;

                //don't need more
                if (numValidMessages >= 30) {
                    break;
                }
            }
        }
        // Taken after filtering, so the helpers loop exactly over the kept copy.
        numFirstPageMessages = this.roomMessages.messages.allIds.size();
    }

    /**
     * Sums upgrades over the kept messages: counts of 2, 0 and 5 give "7", and no kept messages
     * give "0". Deleted messages add nothing because setRoomMessages never keeps them.
     */
    String totalVotesOfTypeUpvote() {
        int totalUpvotes = 0;
        for (int i = 0; i < numFirstPageMessages; i++) {
            String messageId = roomMessages.messages.allIds.get(i);
            RoomMessage message = roomMessages.messages.messagesById.get(messageId);
            totalUpvotes += message.upgrades;
        }
        return String.valueOf(totalUpvotes);
    }

    /**
     * Same walk as totalVotesOfTypeUpvote, summing downgrades instead.
     */
    String totalVotesOfTypeDownvote() {
        int totalDownvotes = 0;
        for (int i = 0; i < numFirstPageMessages; i++) {
            String messageId = roomMessages.messages.allIds.get(i);
            RoomMessage message = roomMessages.messages.messagesById.get(messageId);
            totalDownvotes += message.downgrades;
        }
        return String.valueOf(totalDownvotes);
    }
}
