/*
 * Lists languages with a flag, a localized name, a subtitle and a radio-style icon that marks the
 * selected row. The selected index is saved under "selected_language_position" in the
 * "app_preferences" SharedPreferences and restored in the constructor. A row tap goes through
 * onItemClick, which moves the selection, redraws the old and new rows, saves the index, and then
 * informs the LanguageSelectListener. getSelectedCode and getSelectedId read the Language at the
 * selected index and return null while nothing is selected.
 */
package adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.birthday.cake.editor.R;

import model.Language;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LanguageAdapter extends RecyclerView.Adapter {

    private List<Language> languages;
    /**
     * A value of -1 means no selection. The index is stored, not the language, so a saved value
     * only keeps its meaning while the list keeps the same order.
     */
    private int selectedPosition = -1;
    private final Context context;
    private final LanguageSelectListener listener;
    /**
     * The constructor's list is kept here, while rows are drawn from the separate mutable copy in
     * languages.
     */
    private final List<Language> originalList;

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        private ImageView applyIcon;
        private final TextView nameText;
        private final TextView subtitleText;
        private final ImageView flagIcon;

        public LanguageViewHolder(View itemView, LanguageSelectListener listener)  {
            super(itemView);
            this.flagIcon = itemView.findViewById(R.id.flag_icon);
            this.nameText = itemView.findViewById(R.id.langTxt);
            this.subtitleText = itemView.findViewById(R.id.langSubTxt);
            this.applyIcon = itemView.findViewById(R.id.btnApply);
        }

        public final ImageView getApplyIcon() {
            return this.applyIcon;
        }

        public final ImageView getFlagIcon() {
            return this.flagIcon;
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final TextView getSubtitleText() {
            return this.subtitleText;
        }
    }

    public interface LanguageSelectListener {

        void onLanguageSelected(int position, Language language);
    }

    public LanguageAdapter(List<Language> originalList, LanguageSelectListener listener, Context context) {
        this.originalList = originalList;
        this.listener = listener;
        this.context = context;
        // toMutableList builds a new list, so later changes to originalList do not alter the rows
        // shown.
        this.languages = CollectionsKt.toMutableList((Iterable) originalList);
        SharedPreferences prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // This replaces the -1 initializer; if the key has never been written, getInt returns the
        // -1 default.
        this.selectedPosition = prefs.getInt("selected_language_position", -1);
    }

    /**
     * For example, if row 2 was selected and row 5 is tapped, previousPosition is 2 and
     * selectedPosition becomes 5. Rows 2 and 5 are rebound, 5 is saved, and the listener receives
     * (5, language).
     */
    private static final void onItemClick(LanguageAdapter languageAdapter, int i, Language language, View view) {
        int previousPosition = languageAdapter.selectedPosition;
        languageAdapter.selectedPosition = i;
        languageAdapter.notifyItemChanged(previousPosition);
        languageAdapter.notifyItemChanged(languageAdapter.selectedPosition);
        Context context = languageAdapter.context;
        SharedPreferences.Editor editor = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit();
        editor.putInt("selected_language_position", languageAdapter.selectedPosition);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        languageAdapter.listener.onLanguageSelected(i, language);
    }

    public final String getSelectedCode() {
        if (this.selectedPosition >= 0) {
            return this.languages.get(this.selectedPosition).getCode();
        }
        return null;
    }

    /**
     * This returns the string resource id of the selected language's name, boxed so that null can
     * mean no selection.
     */
    public final Integer getSelectedId() {
        if (this.selectedPosition >= 0) {
            return Integer.valueOf(this.languages.get(this.selectedPosition).getNameResId());
        }
        return null;
    }

    public void bindView(LanguageViewHolder languageViewHolder, int i) {
        Language language = this.languages.get(i);
        languageViewHolder.getFlagIcon().setImageResource(language.getFlagResId());
        languageViewHolder.getNameText().setText(this.context.getString(language.getNameResId()));
        languageViewHolder.getSubtitleText().setText(language.getSubtitle());
        // Both branches set an image, so a recycled row never keeps the selected icon of another
        // language.
        languageViewHolder.getApplyIcon().setImageResource(i == this.selectedPosition ? R.drawable.select_lang : R.drawable.radio_icon);
        // The lambda captures the position and Language from bind time, so a tap reports the row
        // as it was bound.
        languageViewHolder.itemView.setOnClickListener(view -> onItemClick(this, i, language, view));
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_language, viewGroup, false);
        LanguageSelectListener listener = this.listener;
        return new LanguageViewHolder(inflate, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindView((LanguageViewHolder) holder, i);
    }
}
