package com.elnetra.featurefirst.uninstall

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import featurefirst.R
import firstbinding.ActivityUninstallBinding
import uninstall.UninstallFragment
import uninstall.UninstallViewModel

@AndroidEntryPoint
class UninstallActivity : Hilt_UninstallActivity<UninstallViewModel>() {
    override val viewModel: UninstallViewModel by viewModels()
    override val layoutId: Int = R.layout.activity_uninstall
    override val isToolbarEnabled: Boolean = true

    /**
     * The binding is inflated once on first use, so createRootView and onCreate attach the same
     * root view instead of two separate layouts.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUninstallBinding.inflate(layoutInflater)
    }

    override fun createRootView(): View {
        setContentView(binding.root)
        return binding.root
    }

    /** The detail screen, once the layout is in place; after a recreate the restored screens stay. */
    override fun openDefaultScreen() {
        val fragmentManager = supportFragmentManager
        val containerId = R.id.uninstall_container
        val fragment = UninstallFragment()
        val name = UninstallFragment::class.java.name
        // Drop an existing instance so the fragment is shown only once in the back stack
        if (fragmentManager.findFragmentByTag(name) != null) {
            fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.replace(containerId, fragment, name)
        transaction.addToBackStack(name)
        // If the state has already been saved, this commit does not throw, but the fragment change
        // may be lost when the activity is restored.
        transaction.commitAllowingStateLoss()
    }
}
