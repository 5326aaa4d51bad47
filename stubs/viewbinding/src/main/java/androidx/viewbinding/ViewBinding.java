// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding AAR is not served here):
// only the member the app's generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
