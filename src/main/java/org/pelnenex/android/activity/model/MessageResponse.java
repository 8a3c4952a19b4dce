/*
 * Envelope pairing a status response with a list of volume data points.
 */
package org.pelnenex.android.activity.model;

import java.util.List;

public class MessageResponse {
    public Response response;
    public List<MessageData> data;
}
