/*
 * Holds the joined rooms keyed by string and derives topic and premium summaries from them. Only
 * rooms is serialized; the other collections are transient and are filled only by
 * getRoomParameters, so it must run after rooms changes before they are read. Each call clears and
 * refills them, so repeated calls do not pile up entries.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;

public class JoinedRoomsForAnalytics {
    public HashMap<String,RoomModel> rooms = new HashMap<>();
    @Expose(deserialize = false, serialize = false)
    public transient HashMap<String,String> topicsHM = new HashMap<>();
    @Expose(deserialize = false, serialize = false)
    public transient HashMap<String,Integer> topicsMostSubscribedHM = new HashMap<>();
    @Expose(deserialize = false, serialize = false)
    public transient ArrayList<String> topics = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    public transient ArrayList<String> topicsMostSubscribed = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    public transient ArrayList<String> freeRoomsubscribedTo = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    public transient ArrayList<String> premiumRoomsubscribedTo = new ArrayList<>();



    /**
     * Fills topics with each distinct topic in the order met while iterating rooms, and
     * topicsMostSubscribed with every topic whose count equals the highest count; a topic listed
     * twice in one room counts twice.
     */
    public void getRoomParameters(){

        topicsHM.clear();
        topicsMostSubscribedHM.clear();
        freeRoomsubscribedTo.clear();
        premiumRoomsubscribedTo.clear();
        topics.clear();
        topicsMostSubscribed.clear();
        // maxCount holds the highest topic count seen so far; it stays 0 when no room lists a
        // topic, which leaves topicsMostSubscribed empty.
        int maxCount = 0;

        for (String slug: rooms.keySet()){
            RoomModel room = rooms.get(slug);
            if (room.topics != null && room.topics.size() > 0) {
                for (int i = 0; i< room.topics.size(); i++){
                    String topic = room.topics.get(i);
                    topicsHM.put(topic, topic);
                    // Example: rooms A and B both list tech and A also lists energy, so tech
                    // reaches 2 and energy 1, maxCount becomes 2, and only tech is most
                    // subscribed.
                    if (topicsMostSubscribedHM.containsKey(topic)){
                        int count = topicsMostSubscribedHM.get(topic) + 1;
                        topicsMostSubscribedHM.put(topic, count);
                        if (count > maxCount){
                            maxCount = count;
                        }
                    } else  {
                        topicsMostSubscribedHM.put(topic, 1);
                        topics.add(topic);
                        // A first occurrence can only raise maxCount from 0 to 1; higher values
                        // come from the repeat branch above.
                        if (maxCount == 0){
                            maxCount = 1;
                        }
                    }
                }
            }
            // Every room lands in exactly one of the two slug lists, chosen by its premium flag.
            if (room.premium){
                premiumRoomsubscribedTo.add(room.slug);
            } else {
                freeRoomsubscribedTo.add(room.slug);
            }
        }

        // Ties are kept, so all topics sharing the top count are added, in HashMap key order.
        for (String topic: topicsMostSubscribedHM.keySet()){
            int count = topicsMostSubscribedHM.get(topic);
            if (count == maxCount) {
                topicsMostSubscribed.add(topic);
            }
        }

    }
}
