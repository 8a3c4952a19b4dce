/*
 * Describes the customer part of a payload; country defaults to empty and attributes carries the
 * custom user_id entry.
 */
package org.pelnenex.android.activity.model.Plus;

public class ChartMogulCustomer {
    public String email;
    public String external_id;
    public String name;
    public String country = "";
    public ChartMogulAttributes attributes;
}
