/*
 * Builds a fragment's view binding on first read and caches it until the fragment's view is
 * destroyed. While the fragment lives, the delegate watches viewLifecycleOwnerLiveData and hooks
 * each new view lifecycle, clearing the cache when that lifecycle is destroyed, so the next read
 * binds the newly created view.
 */
package org.pelnenex.android.activity.util.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T: ViewBinding> (
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Null until the first read and again after each view destruction.
     */
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            private val observer = Observer<LifecycleOwner?> {
                viewLifecycleOwner ->
                    viewLifecycleOwner ?: return@Observer

                // Drop the binding once the fragment's view is destroyed
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever ignores lifecycle state, so the matching removal in onDestroy is
                // required.
                fragment.viewLifecycleOwnerLiveData.observeForever(observer)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
            }

        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let {
            return binding as T
        }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Only a DESTROYED view lifecycle fails this check.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        // requireView throws if the fragment currently has no view.
        val binding = viewBindingFactory(thisRef.requireView())
        this.binding = binding
        return binding
    }
}

/**
 * Intended as a property delegate inside a Fragment, given a view-to-binding factory.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
