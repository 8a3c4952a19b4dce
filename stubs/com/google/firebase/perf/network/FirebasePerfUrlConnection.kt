// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf, not served here): hands
// the connection back unwrapped, since nothing is measured.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic fun instrument(connection: Any): Any = connection
}
