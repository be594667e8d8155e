/*
 * Weak reference to a WebView that does not keep it alive.
 */
package viewref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef extends WeakReference<WebView> {

  public WebViewRef(final WebView webView) {
    super(webView);
  }
}
