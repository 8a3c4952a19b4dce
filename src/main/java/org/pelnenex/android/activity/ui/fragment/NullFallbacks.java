/*
 * Returns obj when it is non-null, otherwise defaultObj, and throws NullPointerException with
 * message "defaultObj" when both are null.
 */
package org.pelnenex.android.activity.ui.fragment;

import java.util.Objects;

abstract public class NullFallbacks {
    public static <T> T firstNonNull(T obj, T defaultObj) {
        if (obj != null) {
            return obj;
        } else {
            return Objects.requireNonNull(defaultObj, "defaultObj");
        }
    }
}
