/*
 * Declares an exception type that carries no message or cause of its own.
 */
package org.pelnenex.android.activity.ads

class AmazonAdError : Exception()
