/*
 * Base for this module's dialogs: it applies a no-title style and window animation, and gives
 * subclasses two helpers that go through childFragmentManager, one to put a fragment into a
 * container view and one to show a nested dialog.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

open class BaseDialog: DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it happens in onCreate.
        setStyle(STYLE_NO_TITLE, com.quarivik.base.R.style.fz_dialog_style)
    }

    // The dialog, and so its window, exists only from here on.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(com.quarivik.base.R.style.FzDialogAnimation)
        }

    /**
     * Tries the replace-and-commit up to three times, counting only attempts that throw; after
     * three failures the fragment is not placed and nothing is reported to the caller.
     */
    fun router(id: Int, fragment: Fragment) {
        var attempts = 0
        while (attempts < 3) {
            try {
                childFragmentManager.beginTransaction().replace(id, fragment).commit()
                break
            } catch (e: Exception) {
                attempts++
                continue
            }
        }
    }

    /**
     * Any exception from show is caught and dropped, so the nested dialog simply does not appear.
     */
    fun showDialog(dialog: DialogFragment, tag: String) {
        try {
            dialog.show(childFragmentManager, tag)
        } catch (e: Exception) {

        }
    }
}
