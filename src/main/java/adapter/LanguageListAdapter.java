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
    private List<Frame> languages;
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
        void onLanguageSelected(Frame frame, int i  );
    }

    public LanguageListAdapter(List<Frame> languageList, Context context, LanguageRowListener languageRowListener) {
        this.languages = languageList;
        this.context = context;
        this.listener = languageRowListener;
    }

    private static final void onLanguageTapped(LanguageListAdapter languageListAdapter, int i, Frame frame, View view) {
        // Rebinding happens on the next layout pass, after selectedPosition is updated below, so
        // this order still highlights the tapped item.
        languageListAdapter.notifyDataSetChanged();
        selectedPosition = i;
        languageListAdapter.listener.onLanguageSelected(frame, i);
    }

    /**
     * Images load through Glide bound to the adapter's context. The previous row's highlight is
     * cleared before the current one is applied.
     */
    public void bindView(LanguageRowViewHolder languageRowViewHolder, int i) {
        Frame language = languages.get(i);
        com.bumptech.glide.Glide.with(context).load(language.getImage()).into(languageRowViewHolder.getBinding().frameImage);
        // Recycled holders may carry the highlight from another row, so the background is always
        // reset first.
        languageRowViewHolder.getBinding().rootContainer.setBackground(null);
        if (i == selectedPosition) {
            languageRowViewHolder.getBinding().rootContainer.setBackground(context.getDrawable(R.drawable.lightblue));
        }
        // Only the image takes taps, not the whole row. The position and Frame are captured at
        // bind time.
        languageRowViewHolder.getBinding().frameImage.setOnClickListener(view -> onLanguageTapped(this, i, language, view));
    }

    @Override
    public LanguageRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        FrameLayoutBinding inflate = FrameLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LanguageRowViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindView((LanguageRowViewHolder) holder, i);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);
}
