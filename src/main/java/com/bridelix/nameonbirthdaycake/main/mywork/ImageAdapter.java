/*
 * Binds a list of saved image file paths to grid cells, loading each with Glide and opening
 * FullScreen with that path when a cell is tapped.
 */
package com.bridelix.nameonbirthdaycake.main.mywork;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sd.birthday.cake.editor.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Raw list whose elements must be String paths, since bindImage casts each one and any other
     * type throws ClassCastException at bind time.
     */
    private ArrayList items;

    ImageAdapter(Context ctx, ArrayList items) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.items = items;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        View view = LayoutInflater.from(context).inflate(R.layout.mywork_image, viewGroup, false);
        return new ImageViewHolder(view);

    }


    /**
     * Runs on every bind of a recycled holder and replaces its click listener, so a reused cell
     * opens the path of its current position.
     */
    public void bindImage(ImageViewHolder holder, final int position) {

        final String path = (String) items.get(position);
        Glide.with(context).load(path).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, FullScreen.class);
            // This key must match the one FullScreen reads in onCreate, or FullScreen receives no
            // path.
            intent.putExtra("mywork", path);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        bindImage((ImageViewHolder) viewHolder, i);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageview);

        }
    }
}
