package listeners;

import android.view.View;

/**
 * Reports which category row was tapped.
 */
public interface CategoryClickListener {
    void onCategoryClick(View view, int position);
}
