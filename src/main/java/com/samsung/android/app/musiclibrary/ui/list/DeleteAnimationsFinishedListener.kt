/*
 * When the item animator reports that its remove animations are done, ends the fragment's action
 * mode, but only if the animator says a delete was requested.
 */
package com.samsung.android.app.musiclibrary.ui.list

internal class DeleteAnimationsFinishedListener(
    private val animator: MusicDefaultItemAnimator,
    private val fragment: RecyclerViewFragment<*>
) : MusicDefaultItemAnimator.RemoveItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        if (animator.isDeleteRequested()) {
            fragment.finishActionMode()
        }
    }
}
