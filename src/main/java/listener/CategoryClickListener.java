package listener;

import android.view.View;

/** Receives a tap on one item of a cake grid. */
public interface CategoryClickListener {
    void onItemClick(View view, int position);
}
