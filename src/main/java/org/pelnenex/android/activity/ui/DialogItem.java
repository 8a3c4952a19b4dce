/*
 * Pairs a display label with an int value. toString returns the label, so widgets that render
 * items through toString show it.
 */
package org.pelnenex.android.activity.ui;

public class DialogItem {
    public final String label;

    public final int value;

    public DialogItem(String label, Integer value) {
        this.label = label;
        // Unboxing means a null value throws NullPointerException.
        this.value = value.intValue();
    }

    @Override
    public String toString() {
        return this.label;
    }
}
