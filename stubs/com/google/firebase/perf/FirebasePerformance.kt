// Stand-in for Firebase Performance's FirebasePerformance (firebase-perf, not served here): only the
// collection switch; nothing is measured or sent.
package com.google.firebase.perf

class FirebasePerformance private constructor() {
    var isPerformanceCollectionEnabled: Boolean = false

    companion object {
        @JvmStatic val instance = FirebasePerformance()
    }
}
