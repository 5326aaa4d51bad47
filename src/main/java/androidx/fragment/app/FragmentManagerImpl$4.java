/*
 * Listens for the end of a fragment's Animator. It ends the container's view transition and clears
 * the fragment's stored animator. It moves the fragment to its after-animating state only when an
 * animator was stored and the view is no longer a child of the container.
 */
package androidx.fragment.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

class FragmentManagerImpl$4 extends AnimatorListenerAdapter {
    public final FragmentManagerImpl this$0;
    public final ViewGroup val$container;
    public final Fragment val$fragment;
    public final View val$viewToAnimate;

    public FragmentManagerImpl$4(FragmentManagerImpl fragmentManagerImpl, ViewGroup viewGroup, View view, Fragment fragment) {
        this.this$0 = fragmentManagerImpl;
        this.val$container = viewGroup;
        this.val$viewToAnimate = view;
        this.val$fragment = fragment;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.val$container.endViewTransition(this.val$viewToAnimate);
        Animator animator2 = this.val$fragment.getAnimator();
        this.val$fragment.setAnimator(null);
        // indexOfChild returns -1 for a view that is not a child. A view still attached, say at
        // index 0, leaves the fragment's state unchanged.
        if (animator2 != null && this.val$container.indexOfChild(this.val$viewToAnimate) < 0) {
            this.this$0.moveToState(this.val$fragment, this.val$fragment.getStateAfterAnimating(), 0, 0, false);
        }
    }
}
