/*
 * Holds one process-wide event bus: subject wraps a PublishSubject in a SerializedSubject so
 * events can be posted from several threads. publishSubject is a separate subject without that
 * wrapper.
 */
package org.pelnenex.android.activity.util

import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subjects.Subject

object RXBus {
    private val subject: Subject<Any, Any> = SerializedSubject<Any, Any>(PublishSubject.create<Any>())

    val publishSubject: PublishSubject<Any> = PublishSubject.create()

    fun getSubject(): Subject<Any, Any> {
        return subject
    }
}
