// Stand-in for AndroidX's view-binding runtime, which no registry here serves: the member the
// generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
