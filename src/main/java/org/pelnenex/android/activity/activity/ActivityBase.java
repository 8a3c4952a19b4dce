/*
 * Declares an empty abstract base class with no fields or methods.
 */
package org.pelnenex.android.activity.activity;

public abstract class ActivityBase {
}
