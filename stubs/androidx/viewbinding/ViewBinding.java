/* Stand-in for androidx.viewbinding (not served from the registries this project uses): the interface
 * that the generated bindings in app/databinding implement. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
