/*
 * Shows images from a list of URI strings and opens the ShareImage activity for whichever one is
 * tapped. bindView parses the string at the bound position into a Uri and gives it to the row's
 * ImageView. The holder's click listener reads the row's current adapter position, parses the same
 * string again, and starts ShareImage with the Uri in the "imageUri" extra.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.main.ShareImage;

import java.util.List;

public final class ImageListAdapter extends RecyclerView.Adapter {
    /**
     * The entries are kept as strings and parsed into a Uri both at bind time and at click time.
     */
    private final List<String> imageUris;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageview);
            // The listener is set once per holder, and the position is read only when a tap
            // happens, so a recycled row opens the image it currently shows.
            view.setOnClickListener(clicked -> openShareImage(view, ImageListAdapter.this, this, clicked));
        }

        private static final void openShareImage(View view, ImageListAdapter imageListAdapter, ImageViewHolder imageViewHolder, View clicked) {
            Context context = view.getContext();
            // getAdapterPosition returns the holder's current place in the adapter; the resulting
            // Uri is Parcelable, so putExtra can carry it to ShareImage.
            Uri imgUri = Uri.parse(imageListAdapter.imageUris.get(imageViewHolder.getAdapterPosition()));
            Intent intent = new Intent(context, ShareImage.class);
            intent.putExtra("imageUri", imgUri);
            context.startActivity(intent);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }

    public ImageListAdapter(List<String> imageList) {
        this.imageUris = imageList;
    }

    public void bindView(ImageViewHolder imageViewHolder, int position) {
        String uri = this.imageUris.get(position);
        // ImageView loads the content of this Uri itself, on the calling thread, every time a row
        // is bound.
        imageViewHolder.getImageView().setImageURI(Uri.parse(uri));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mywork_image, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.imageUris.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((ImageViewHolder) holder, position);
    }
}
