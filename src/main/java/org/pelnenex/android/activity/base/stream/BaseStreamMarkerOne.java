/*
 * Empty abstract class with no members, so only subclasses can be instantiated.
 */
package org.pelnenex.android.activity.base.stream;

public abstract class BaseStreamMarkerOne { }
