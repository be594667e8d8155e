/*
 * Shows a list of strings in a RecyclerView, one row per string, and each row has copy, translate
 * and share buttons. A tap on one of those buttons disables it for a short time and records a
 * number in ActionSelector.INSTANCE (1 copy, 2 share, 3 translate). It then passes a view and the
 * row's adapter position to the single OnItemActionListener set through setListener. The listener
 * is optional; with none set, a tap only updates ActionSelector and the button's enabled state.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.birthday.cake.editor.R;

import java.util.List;

import state.ActionSelector;

public class ItemAdapter
        extends RecyclerView.Adapter {


    private LayoutInflater inflater;
    /**
     * Raw list held by reference. Every element must be a String, since getItem and bindItem cast
     * without checking and any other type throws ClassCastException.
     */
    private List items;

    /**
     * Null until setListener is called, so every dispatch checks for null before calling it.
     */
    private ItemAdapter.OnItemActionListener listener;

    public ItemAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    static ItemAdapter.OnItemActionListener getListener(ItemAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Disables the view for 2000 ms and re-enables it through the view's own message queue, so
     * taps in that window are ignored. Copy and translate use this; share uses its own 1000 ms
     * delay.
     */
    public static void disableClickTemporarily(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 2000);
    }

    public String getItem(int position) {
        return (String) this.items.get(position);
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        itemViewHolder.subjectText.setText((String) this.items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The layout needs
        // copyText, translateText and shareText, because the holder constructor calls
        // setOnClickListener on each of them.
        View view = this.inflater.inflate(R.layout.recyclerview_items, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void setListener(ItemAdapter.OnItemActionListener onItemActionListener) {
        this.listener = onItemActionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        bindItem((ItemViewHolder) viewHolder, position);
    }

    public interface OnItemActionListener {
        void onItemAction(View view, int position);
    }

    /**
     * Inner, not static, so each holder reaches the enclosing adapter's current listener through
     * ItemAdapter.this.
     */
    public class ItemViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView subjectText;
        ImageView copyButton;
        ImageView translateButton;
        ImageView shareButton;


        ItemViewHolder(final View itemView) {
            super(itemView);
            this.subjectText = itemView.findViewById(R.id.subject_textview);
            // The row itself routes to onClick, but its id matches neither button there, so a tap
            // on the row outside the buttons changes nothing.
            itemView.setOnClickListener(this);
            this.copyButton = itemView.findViewById(R.id.copyText);
            this.copyButton.setOnClickListener(this);
            this.translateButton = itemView.findViewById(R.id.translateText);
            this.translateButton.setOnClickListener(this);
            this.shareButton = itemView.findViewById(R.id.shareText);
            // Share has its own handler instead of going through onClick. It hands the listener
            // itemView rather than the button, and it re-enables after 1000 ms instead of 2000.
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ItemViewHolder.this.shareButton.setEnabled(false);

                    // new Handler() binds to the calling thread's Looper, which is the main thread
                    // inside a click callback. The view re-enabled here is the share button that
                    // was clicked.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setEnabled(true);
                        }
                    },1000);
                    ActionSelector.INSTANCE.select(2);
                    if (ItemAdapter.getListener(ItemAdapter.this) != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is not bound to a position, so the listener may receive -1.
                        ItemAdapter.getListener(ItemAdapter.this).onItemAction(itemView, ItemViewHolder.this.getAdapterPosition());
                    }
                }
            });

        }

        /**
         * Dispatches by view id: copyText selects 1 and translateText selects 3. Each first
         * disables the tapped button for 2000 ms, so a double tap within that window fires only
         * once.
         */
        public void onClick(View view) {
            int id = view.getId();
            if (id != R.id.copyText) {
                if (id == R.id.translateText) {
                    ItemAdapter.disableClickTemporarily(view);
                    ActionSelector.INSTANCE.select(3);
                    if (ItemAdapter.getListener(ItemAdapter.this) != null) {
                        ItemAdapter.getListener(ItemAdapter.this).onItemAction(view, getAdapterPosition());
                    }
                }
            } else {
                ItemAdapter.disableClickTemporarily(view);
                ActionSelector.INSTANCE.select(1);
                if (ItemAdapter.getListener(ItemAdapter.this) != null) {
                    ItemAdapter.getListener(ItemAdapter.this).onItemAction(view, getAdapterPosition());
                }
            }
        }
    }
}
