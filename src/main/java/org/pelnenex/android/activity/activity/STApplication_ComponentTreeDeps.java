/*
 * Marker class with no members, carrying only the ComponentTreeDeps annotation.
 */
package org.pelnenex.android.activity.activity;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class STApplication_ComponentTreeDeps {
}
