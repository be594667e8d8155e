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

/**
 * Shows images from URI strings. Tapping one opens ShareImage with that image's Uri.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {
    private final List<String> imageUris;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.imageview);
            this.imageView = (ImageView) findViewById;
            // The listener is set once per holder, so the position is read when the click happens.
            // getAdapterPosition returns -1 while a layout is pending, and get(-1) throws.
            view.setOnClickListener(view2 -> openShareImage(view, ImageListAdapter.this, this, view2));
        }

        private static final void openShareImage(View view, ImageListAdapter imageListAdapter, ImageViewHolder imageViewHolder, View view2) {
            Context context = view.getContext();
            Uri imgUri = Uri.parse(imageListAdapter.imageUris.get(imageViewHolder.getAdapterPosition()));
            Intent intent = new Intent(context, ShareImage.class);
            // Uri is Parcelable, so it travels as a parcelable extra under the key "imageUri".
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

    public void bindView(ImageViewHolder imageViewHolder, int i) {
        String str = this.imageUris.get(i);
        // setImageURI decodes the image on the UI thread. Large images can slow scrolling.
        imageViewHolder.getImageView().setImageURI(Uri.parse(str));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mywork_image, viewGroup, false);
        return new ImageViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.imageUris.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindView((ImageViewHolder) holder, i);
    }
}
