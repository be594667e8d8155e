/*
 * Binds a raw List of SmallAd entries to RecyclerView rows. onCreateViewHolder inflates
 * small_ads_item and keeps its icon and name views in a SmallAdHolder. onBindViewHolder fills
 * those views from the entry at that position, loads the icon through Glide, and sets a tap that
 * opens the entry's app URL with ACTION_VIEW. The list reference is stored as passed in, so
 * getItemCount reads its current size.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sd.birthday.cake.editor.R;

import java.util.List;

/**
 * Rows of the recommended-apps list: the icon and the name of each SmallAd; a tap opens its app_url.
 */
public class SmallAdsAdapter extends RecyclerView.Adapter<SmallAdsAdapter.SmallAdHolder> {

    private final Context context;
    /**
     * Raw list. Each element is cast to SmallAd when its row binds, so any other element type
     * throws ClassCastException at that point.
     */
    private final List smallAds;

    public SmallAdsAdapter(Context context, List smallAds) {
        this.context = context;
        this.smallAds = smallAds;
    }

    @NonNull
    @Override
    public SmallAdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.small_ads_item, parent, false);
        return new SmallAdHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SmallAdHolder holder, int position) {
        // Final so the click lambda keeps the entry bound at this moment, even after the holder is
        // reused.
        final SmallAd smallAd = (SmallAd) smallAds.get(position);
        holder.name.setText(smallAd.getAppName());
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not
        // show a stale icon.
        Glide.with(context).load(smallAd.getIconUrl()).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            try {
                // When no installed app handles the URL, the exception is caught and only its
                // stack trace is printed. The tap then does nothing visible.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(smallAd.getAppUrl())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return smallAds.size();
    }

    static class SmallAdHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        SmallAdHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding does not search the view tree
            // again.
            icon = itemView.findViewById(R.id.smallAdIcon);
            name = itemView.findViewById(R.id.smallAdName);
        }
    }
}
