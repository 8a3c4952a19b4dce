/*
 * Defines a class with an empty body: no fields or methods.
 */
package org.pelnenex.android.activity.common.persistence.room.converters

class CustomBadgeTagConverter {}
