/*
 * Declares an empty abstract class with no members or behavior.
 */
package org.pelnenex.android.activity.ui.adapter;

public abstract class AbstractAdapterStub {
}
