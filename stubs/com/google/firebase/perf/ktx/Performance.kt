// Stand-in for Firebase Performance's Kotlin extension `Firebase.performance` (firebase-perf-ktx, not served here).
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.instance
