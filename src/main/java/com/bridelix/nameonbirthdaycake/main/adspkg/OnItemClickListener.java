package com.bridelix.nameonbirthdaycake.main.adspkg;

import android.view.View;

/**
 * Taps on the cells of a RecyclerView, reported by RecyclerItemClickListener.
 */
public interface OnItemClickListener {
    void onClick(View view, int position);

    void onLongItemClick(View view, int position);
}
