/*
 * Result of deleting a message: status, error text, a text field and the affected message.
 */
package org.pelnenex.android.activity.model;

public class DeleteMessageResponse {
    public Response response;
    public String errors;
    public String text;
    public Message message;
}
