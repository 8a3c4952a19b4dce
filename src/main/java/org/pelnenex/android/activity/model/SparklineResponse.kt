package org.pelnenex.android.activity.model

/**
 * Sparklines response where symbol string is the key and then the object is the value.
 */
class SparklineResponse : HashMap<String, Any>()
