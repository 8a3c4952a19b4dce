package org.pelnenex.android.activity.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that delivers each non-null value to the observer
 * and then resets its value to null.
 * @param <T> The type of data
 */
class SingleLiveData<T>: MutableLiveData<T>()
{

    /**
     * Each observer is wrapped, so it only sees non-null values and every delivery is followed by
     * a reset to null.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { data -> deliverNonNull(observer, this, data)  }

    }

    /**
     * The reset uses postValue, so it runs later on the main thread. Observers dispatched in the
     * same pass still get the value. The null that follows is filtered out here, so it never
     * reaches them.
     */
    private fun deliverNonNull(observer: Observer<in T>, data: SingleLiveData<T>, o: T?) {
        if (o != null) {
            observer.onChanged(o)
            data.postValue(null)
        }
    }


}
