/*
 * Weak reference to a View that lets the View be garbage-collected.
 */
package viewref;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewRef extends WeakReference<View> {
  public ViewRef(View referent) {
    super(referent);
  }
}
