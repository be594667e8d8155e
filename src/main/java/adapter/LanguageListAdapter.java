/*
 * Shows Frame images in a RecyclerView through view binding, highlights one row with the lightblue
 * drawable, and reports taps to a LanguageRowListener. Because selectedPosition is static and
 * starts at 0, the first frame is highlighted until a tap changes it. A tap on a frame image goes
 * through onFrameTapped, which requests a full rebind, records the new index and calls the
 * listener. bindView then loads each image with Glide and sets the highlight only on the row whose
 * position matches.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.birthday.cake.editor.R;

import model.Frame;

import app.databinding.FrameLayoutBinding;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    // Static, so the highlighted item is shared by every instance of this adapter.
    private static int selectedPosition;
    private List<Frame> frames;
    private final LanguageRowListener listener;
    private final Context context;

    public final class LanguageRowViewHolder extends RecyclerView.ViewHolder { private final FrameLayoutBinding binding;

        public LanguageRowViewHolder(FrameLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final FrameLayoutBinding getBinding() {
            return this.binding;
        }
    }

    public interface LanguageRowListener {
        void onFrameSelected(Frame frame, int position  );
    }

    public LanguageListAdapter(List<Frame> frames, Context context, LanguageRowListener listener) {
        this.frames = frames;
        this.context = context;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, which clears the old highlight and draws the
     * new one using the recorded index.
     */
    private static final void onFrameTapped(LanguageListAdapter adapter, int position, Frame frame, View view) {
        adapter.notifyDataSetChanged();
        selectedPosition = position;
        adapter.listener.onFrameSelected(frame, position);
    }

    public void bindView(LanguageRowViewHolder holder, int position) {
        Frame frame = frames.get(position);
        // Glide loads frame.getImage() in the background and places the result into frameImage
        // when it is ready.
        com.bumptech.glide.Glide.with(context).load(frame.getImage()).into(holder.getBinding().frameImage);
        // The background is reset on every bind, so a recycled row that was highlighted loses the
        // highlight unless its position is the selected one.
        holder.getBinding().rootContainer.setBackground(null);
        if (position == selectedPosition) {
            holder.getBinding().rootContainer.setBackground(context.getDrawable(R.drawable.lightblue));
        }
        // Only the image view takes taps, not the whole container, and the bind-time position is
        // what gets recorded.
        holder.getBinding().frameImage.setOnClickListener(view -> onFrameTapped(this, position, frame, view));
    }

    @Override
    public LanguageRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LanguageRowViewHolder(FrameLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.frames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((LanguageRowViewHolder) holder, position);
    }

    /**
     * Companion holds no members; its single instance is the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);
}
