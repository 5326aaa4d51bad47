/*
 * Listens for the end of a fragment's view Animation. It posts a task to the fragment's container
 * that clears the fragment's animating-away marker and asks the captured manager to move the
 * fragment to the state it stored for after animating. Start and repeat events are ignored.
 */
package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.animation.Animation;

class FragmentManagerImpl$3 implements Animation.AnimationListener {
    public final FragmentManagerImpl this$0;
    public final ViewGroup val$container;
    public final Fragment val$fragment;

    public FragmentManagerImpl$3(FragmentManagerImpl fragmentManagerImpl, ViewGroup viewGroup, Fragment fragment) {
        this.this$0 = fragmentManagerImpl;
        this.val$container = viewGroup;
        this.val$fragment = fragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Posting defers the state change until after this callback returns, so it runs from the
        // container's message queue rather than inside the animation's end notification.
        this.val$container.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The check is made when the task runs, not when the animation ends. If the marker
                // was cleared in between, the task does nothing.
                if (FragmentManagerImpl$3.this.val$fragment.getAnimatingAway() != null) {
                    FragmentManagerImpl$3.this.val$fragment.setAnimatingAway(null);
                    FragmentManagerImpl$3.this.this$0.moveToState(FragmentManagerImpl$3.this.val$fragment, FragmentManagerImpl$3.this.val$fragment.getStateAfterAnimating(), 0, 0, false);
                }
            }
        });
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
