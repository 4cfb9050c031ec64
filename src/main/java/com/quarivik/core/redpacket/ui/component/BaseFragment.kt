package com.quarivik.core.redpacket.ui.component

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

open class BaseFragment : Fragment() {

    /**
     * Made in onCreateView by a fragment that loads from there, and lives with the view: cancelled
     * in onDestroyView, so a late answer touches no old view.
     */
    protected lateinit var viewScope: CoroutineScope

    override fun onDestroyView() {
        super.onDestroyView()
        if (::viewScope.isInitialized) viewScope.cancel()
    }

    /**
     * Commits asynchronously, so it may be called from onCreateView before the container is
     * attached. Retries up to three times when commit throws.
     */
    fun router(containerViewId: Int, fragment: Fragment) {
        var attempts = 0
        while (attempts < 3) {
            try {
                childFragmentManager.beginTransaction().replace(containerViewId, fragment).commit()
                break
            } catch (e: Exception) {
                attempts++
            }
        }
    }

    /**
     * Any exception from show is dropped, so the dialog just does not appear.
     */
    fun showDialog(dialog: DialogFragment, tag: String) {
        try {
            dialog.show(childFragmentManager, tag)
        } catch (e: Exception) {
        }
    }
}
