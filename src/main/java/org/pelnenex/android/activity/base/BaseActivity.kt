/*
 * Base activity that creates the subclass's view binding in onCreate, sets its root as the content
 * view, then calls initViews.
 */
package org.pelnenex.android.activity.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Reading this before onCreate assigns it throws.
     */
    lateinit var binding: VB

    abstract fun createBinding(): VB
    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = createBinding()
        setContentView(binding.root)
        initViews()
    }

}
