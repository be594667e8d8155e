/*
 * Binds an array of drawable resource ids to image rows of a RecyclerView, one row per array
 * entry. The owner builds it with the ids and a context, then may set a listener. Each bound row's
 * click passes the row's current position to that listener, and clicks are dropped while no
 * listener is set.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.birthday.cake.editor.R;

import listener.CategoryClickListener;

/** The grid of cake thumbnails of one category; a tap reports the item's position. */
public final class CakeListAdapter extends RecyclerView.Adapter<CakeListAdapter.CakeViewHolder> {
    private final int[] cakeIds;
    private final Context context;
    private CategoryClickListener clickListener;

    public CakeListAdapter(int[] cakeIds, Context context) {
        this.cakeIds = cakeIds;
        this.context = context;
    }

    public void setClickListener(CategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public CakeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cake_list_item, parent, false);
        return new CakeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CakeViewHolder holder, int position) {
        holder.imageView.setImageResource(cakeIds[position]);
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                // The position is read at click time rather than taken from the bind call, so a
                // row that was reused or moved still reports where it is now; it is
                // RecyclerView.NO_POSITION if the row is being removed.
                clickListener.onItemClick(view, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cakeIds.length;
    }

    public static final class CakeViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        CakeViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView1);
        }
    }
}
