/*
 * Declares the Retrofit endpoints for rooms: listing rooms by filter, reading and changing one
 * room, posting, pinning, reporting and deleting messages, and managing members and roles. Most
 * calls put the room slug into the path, and paging values go out as strings. Several paths are
 * shared between methods and told apart only by HTTP verb or query parameters, so changing one
 * constant can move more than one call.
 */
package org.pelnenex.android.activity.network.interfaces;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import java.util.ArrayList;

import org.pelnenex.android.activity.model.rooms.RoomMembersResponse;
import org.pelnenex.android.activity.model.rooms.RoomMentionsResponse;
import org.pelnenex.android.activity.model.rooms.RoomMessage;
import org.pelnenex.android.activity.model.rooms.RoomMessagesResponse;
import org.pelnenex.android.activity.model.rooms.RoomRoleRequest;
import org.pelnenex.android.activity.model.rooms.RoomSubscribeRequest;
import org.pelnenex.android.activity.model.rooms.RoomTypeRequest;
import org.pelnenex.android.activity.model.rooms.RoomUpdateRequest;
import org.pelnenex.android.activity.model.rooms.RoomsNotificationsResponse;
import org.pelnenex.android.activity.model.rooms.RoomsResponse;
import org.pelnenex.android.activity.model.rooms.RoomsResponseShort;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RoomsInterface {
    String UPDATE_ROOM = "room/{slug}";
    String ROOM_TOPICS = "topics";
    String POPULAR_ROOMS = "rooms?order=popular&premium=false";
    String NEWEST_ROOMS = "rooms?order=newest&premium=false";
    String FEATURED_ROOMS = "rooms/featured";
    String PREMIUM_ROOMS = "rooms?premium=true&locked=false";
    String CREATED_ROOMS = "rooms?role=owner";
    String JOINED_ROOMS = "rooms?role=any";
    /**
     * Differs from JOINED_ROOMS only by the extra locked=false filter.
     */
    String RECENT_ROOMS = "rooms?role=any&locked=false";
    String MY_ROOMS = "rooms/mine";
    /**
     * This is the bare rooms path, which getRoomsForUser narrows with an owner query.
     */
    String ROOMS_FOR_USER = "rooms";
    String ROOM_ROLE = "room/{slug}/role";
    String ROOM_MESSAGE = "room/{slug}/message";
    String UPGRADE_DOWNGRADE_MESSAGE = "room/{slug}/message/{id}/{status}";
    /**
     * Same path as ROOM_MESSAGES; getRepliesForMessage tells the two apart by sending a parent
     * query.
     */
    String MESSAGE_REPLIES = "room/{slug}/messages";
    String ROOM_MESSAGES = "room/{slug}/messages";
    /**
     * DELETE_MESSAGE uses this same path, so the GET or DELETE verb alone decides whether a
     * message is read or removed.
     */
    String MESSAGE_DETAILS = "room/{slug}/message/{msgId}";
    String ROOM_NOTIFICATIONS = "room/{slug}/notifications";
    String GET_ROOM = "room/{slug}";
    String ROOMS_STATUS = "rooms/status";
    String USER_ROLE = "room/{slug}/role/{userId}";
    String REPORT_MESSAGE = "room/{slug}/message/{msgId}/report";
    String DELETE_MESSAGE = "room/{slug}/message/{msgId}";
    /**
     * Equal to UPDATE_ROOM and GET_ROOM; for the two PATCH calls, only the body type separates a
     * message-type change from a general room update.
     */
    String UPDATE_ROOM_MESSAGE_TYPE = "room/{slug}";
    String PIN_MESSAGE = "room/{slug}/pin/{msgId}";
    String UNPIN_MESSAGE = "room/{slug}/pin";
    String ROOM_MEMBERS = "room/{slug}/members2";

    @GET(MY_ROOMS)
    Call<RoomsResponse> getRooms();

    @GET(CREATED_ROOMS)
    Call<RoomsResponse> getCreatedRooms(@Query("offset") String offset, @Query("limit") String limit);

    @GET(RECENT_ROOMS)
    Call<RoomsResponse> getRecentRooms(@Query("offset") String offset, @Query("limit") String limit);

    @GET(ROOMS_FOR_USER)
    Call<RoomsResponse> getRoomsForUser(@Query("owner") String userId);

    @GET(FEATURED_ROOMS)
    Call<RoomsResponse> getFeaturedRooms(@Query("offset") String offset, @Query("limit") String limit);

    @GET(JOINED_ROOMS)
    Call<RoomsResponse> getJoinedRooms(@Query("offset") String offset, @Query("limit") String limit);

    @GET(POPULAR_ROOMS)
    Call<RoomsResponse> getPopularRooms(@Query("offset") String offset, @Query("limit") String limit);

    @GET(NEWEST_ROOMS)
    Call<RoomsResponse> getNewestRooms(@Query("offset") String offset, @Query("limit") String limit);

    @GET(PREMIUM_ROOMS)
    Call<RoomsResponse> getPremiumRooms(@Query("offset") String offset, @Query("limit") String limit);

    @GET(ROOM_TOPICS)
    Call<ArrayList<String>> getRoomTopics();

    /**
     * PUTs a subscribe body to the room's role path; updateUserRole uses the same path with a user
     * id appended.
     */
    @PUT(ROOM_ROLE)
    Call<Object> subscribeToRoom(@Path("slug") String slug, @Body RoomSubscribeRequest roomSubscribeRequest);

    @PATCH(UPDATE_ROOM_MESSAGE_TYPE)
    Call<Object> updateRoomMessageType(@Path("slug") String slug, @Body RoomTypeRequest roomTypeRequest);

    @PATCH(UPDATE_ROOM)
    Call<Object> updateRoom(@Path("slug") String slug, @Body RoomUpdateRequest roomUpdateRequest);

    /**
     * Sends multipart form data: parent_id and body as named text parts, and the attachment as a
     * prebuilt part whose own headers carry its name, as Retrofit requires for MultipartBody.Part.
     */
    @Multipart
    @POST(ROOM_MESSAGE)
    Call<Object> postToRoomMulti(@Path("slug") String slug, @Part("parent_id") RequestBody parentId, @Part("body") RequestBody body, @Part MultipartBody.Part attachment);

    @POST(REPORT_MESSAGE)
    Call<Object> reportRoomMessage(@Path("slug") String slug, @Path("msgId") String msgId);

    @GET(MESSAGE_DETAILS)
    Call<RoomMessage> getMessageDetails(@Path("slug") String slug, @Path("msgId") String msgId);

    @DELETE(DELETE_MESSAGE)
    Call<Object> deleteRoomMessage(@Path("slug") String slug, @Path("msgId") String msgId);

    /**
     * The status string is sent as the last path segment, after the message id.
     */
    @POST(UPGRADE_DOWNGRADE_MESSAGE)
    Call<Object> upgradeDowngradeRoomMessage(@Path("slug") String slug, @Path("id") String id, @Path("status") String status);

    /**
     * Sends limit, until, flat and order as query parameters. Retrofit drops any null value, so a
     * call can leave until unset.
     */
    @GET(ROOM_MESSAGES)
    Call<RoomMessagesResponse> getRoomMessages(@Path("slug") String slug, @Query("limit") String limit, @Query("until") String until, @Query("flat") String flat, @Query("order") String order);

    /**
     * Notifications page by size and start rather than by the offset and limit used for room
     * lists.
     */
    @GET(ROOM_NOTIFICATIONS)
    Call<RoomMentionsResponse> getRoomNotifications(@Path("slug") String slug, @Query("size") String size, @Query("start") String start);

    @GET(MESSAGE_REPLIES)
    Call<RoomMessagesResponse> getRepliesForMessage(@Path("slug") String slug, @Query("parent") String parent, @Query("limit") String limit, @Query("until") String until);

    @GET(GET_ROOM)
    Call<RoomsResponseShort> getRoom(@Path("slug") String slug);

    @GET(ROOMS_STATUS)
    Call<RoomsNotificationsResponse> getRoomsNotifications();

    /**
     * Targets one member's role: the slug and user id both go into the path, and the new role goes
     * in the body.
     */
    @PUT(USER_ROLE)
    Call<Object> updateUserRole(@Path("slug") String slug, @Path("userId") String userId, @Body RoomRoleRequest roomRoleRequest);

    @POST(PIN_MESSAGE)
    Call<Object> pinRoomMessage(@Path("slug") String slug, @Path("msgId") String msgId);

    @DELETE(UNPIN_MESSAGE)
    Call<Object> unpinRoomMessage(@Path("slug") String slug);

    /**
     * membersType is sent as the roles query, and the path ends in members2 rather than members.
     */
    @GET(ROOM_MEMBERS)
    Call<RoomMembersResponse> getRoomMembers(@Path("slug") String slug, @Query("offset") String offset, @Query("limit") String limit, @Query("roles") String membersType);
}
