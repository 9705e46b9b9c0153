/*
 * Adapts Animator.AnimatorListener to a single callback: onAnimationEnd runs the given lambda,
 * while start, repeat and cancel do nothing.
 */
package com.torvifen.comandi.presentation.fragment

import android.animation.Animator

class AnimatorEndCallbackListener(private val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
