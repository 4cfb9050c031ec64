/*
 * Shares one non-cancelable loading dialog among callers, counted by tags: each show adds its tag,
 * each hide removes one, and the dialog is dismissed only when no tag remains. All state is read
 * and written inside MainScope coroutines, so on the main thread, and the dialog is built on the
 * activity LifeCycleUtil reports as showing.
 */
package com.quarivik.base.views

import android.app.Dialog
import android.view.animation.AnimationUtils
import com.quarivik.base.R
import com.quarivik.base.databinding.ArkLoadingBinding
import com.quarivik.base.utils.LifeCycleUtil
import com.quarivik.base.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object WaitingDialog {

    private var dialog: Dialog? = null
    /**
     * A set, so a tag shown twice counts once and a single hide clears it.
     */
    private val tags = HashSet<String>()

    fun showWaitingDialog(tag: String) {
        // Read on the calling thread; if null, nothing is shown and the tag is not recorded.
        val showingActivity = LifeCycleUtil.getShowingActivity()
        Logger.i(showingActivity?.javaClass?.simpleName ?: "null")
        // Checked on the main thread, where the field is set, so quick calls build one dialog.
        MainScope().launch {
            if (dialog == null) {
                showingActivity?.let { a ->
                    val binding = ArkLoadingBinding.inflate(a.layoutInflater)
                    val loadImg = binding.arkLoading
                    loadImg.startAnimation(AnimationUtils.loadAnimation(a, R.anim.ark_loading_anim))
                    val dialog = Dialog(a, R.style.ark_loading_dialog)
                    WaitingDialog.dialog = dialog
                    dialog.setContentView(binding.root)
                    dialog.setCancelable(false)
                    try {
                        dialog.show()
                        // The tag is kept only once show succeeds; on failure the field is cleared
                        // so the next call tries again.
                        tags.add(tag)
                    } catch (e: Exception) {
                        WaitingDialog.dialog = null
                    }
                }
            } else {
                // Already showing for another caller: this one waits on it too.
                tags.add(tag)
            }
        }
    }

    fun hideWaitingDialog(tag: String) {
        MainScope().launch {
            tags.remove(tag)
            // Example: show("a"), show("b"), hide("a") keeps the dialog; hide("b") then dismisses
            // it.
            if (tags.isEmpty()) {
                try {
                    dialog?.dismiss()
                } catch (e: Exception) {
                } finally {
                    // Cleared even when dismiss throws, so the next show builds a fresh dialog.
                    dialog = null
                }
            }
        }
    }
}
