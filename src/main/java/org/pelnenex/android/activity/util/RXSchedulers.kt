package org.pelnenex.android.activity.util

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The two schedulers the RxJava chains use: results on the main thread, work on the I/O pool.
 */
enum class RXSchedulers {
    MAIN_THREAD {
        override fun getScheduler(): Scheduler = AndroidSchedulers.mainThread()
    },
    WORKER_THREAD {
        override fun getScheduler(): Scheduler = Schedulers.io()
    };

    abstract fun getScheduler(): Scheduler
}
