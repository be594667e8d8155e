/*
 * Binds two parallel arrays to cells of the ads_item layout, one cell per title.
 */
package com.bridelix.nameonbirthdaycake.main.adspkg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.birthday.cake.editor.R;

/**
 * Grid cells of AdsActivity: titles[i] under the icon iconIds[i].
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.CellHolder> {
    private final LayoutInflater inflater;
    private final String[] titles;
    private final int[] iconIds;

    /**
     * The arrays are kept by reference, not copied; iconIds must be at least as long as titles,
     * since the count comes from titles and a shorter iconIds throws
     * ArrayIndexOutOfBoundsException on bind.
     */
    public RecyclerAdapter(Context context, String[] titles, int[] iconIds) {
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.iconIds = iconIds;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed so
        // the layout's params apply.
        return new CellHolder(inflater.inflate(R.layout.ads_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        holder.icon.setImageResource(iconIds[position]);
        holder.title.setText(titles[position]);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Looks up both views once per holder, so binding a recycled cell skips findViewById.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        CellHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.adsIcon);
            title = itemView.findViewById(R.id.adsTitle);
        }
    }
}
