// Stand-in for androidx.viewbinding.ViewBindings (the viewbinding AAR is not served here):
// only findChildViewById, which the app's generated bindings call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The view with the id somewhere below rootView, or null; rootView itself is no candidate.
     * The children's subtrees are searched one after the other, the first match wins.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View match = group.getChildAt(i).findViewById(id);
                if (match != null) {
                    return (T) match;
                }
            }
        }
        return null;
    }
}
