/*
 * Lists created AudioFile entries in a RecyclerView, with the same row behaviour as the other
 * audio adapter but using the audio_files_layout_created row layout. Rows are created in
 * onCreateViewHolder, and onBindViewHolder casts each holder and calls bindView, which hands the
 * current list item to CreatedAudioViewHolder.bind. bind shows the file name and routes taps on
 * play, share or delete to the matching constructor callback with that AudioFile. Callers refresh
 * the list through updateFiles.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.birthday.cake.editor.R;

import model.AudioFile;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * This is a raw RecyclerView.Adapter, so the holder type is only enforced by the cast in
 * onBindViewHolder.
 */
public final class CreatedAudioFilesAdapter extends RecyclerView.Adapter {

    private final Function1 onDeleteClick;
    /**
     * This field is reassigned by updateFiles; every index lookup and the item count use the
     * latest list.
     */
    private List<AudioFile> audioFiles;
    private final Context context;
    private final Function1 onShareClick;
    private final Function1 onPlayClick;

    /**
     * The holder is non-static so the click lambdas in bind can read the enclosing adapter's
     * callback fields.
     */
    public final class CreatedAudioViewHolder extends RecyclerView.ViewHolder {
        private final ImageView playButton;
        private final ImageView shareButton;
        private final ImageView deleteButton;
        private final TextView fileNameText;

        /**
         * Each lookup uses an id expected in audio_files_layout_created; an id missing from that
         * layout would leave the field null and make bind fail.
         */
        public CreatedAudioViewHolder(View view) {
            super(view);
            this.fileNameText = view.findViewById(R.id.txtFileName);
            this.playButton = view.findViewById(R.id.btnSongPlay);
            this.shareButton = view.findViewById(R.id.btnShare);
            this.deleteButton = view.findViewById(R.id.btnDelete);
        }

        private static final void invokePlay(CreatedAudioFilesAdapter createdAudioFilesAdapter, AudioFile audioFile, View view) {
            createdAudioFilesAdapter.onPlayClick.invoke(audioFile);
        }

        private static final void invokeShare(CreatedAudioFilesAdapter createdAudioFilesAdapter, AudioFile audioFile, View view) {
            createdAudioFilesAdapter.onShareClick.invoke(audioFile);
        }

        private static final void invokeDelete(CreatedAudioFilesAdapter createdAudioFilesAdapter, AudioFile audioFile, View view) {
            createdAudioFilesAdapter.onDeleteClick.invoke(audioFile);
        }

        /**
         * Setting fresh listeners on each bind means a recycled row never keeps the AudioFile of
         * the item it showed before.
         */
        public final void bind(AudioFile audioFile) {
            this.fileNameText.setText(audioFile.getFileName());
            this.playButton.setOnClickListener(view -> invokePlay(CreatedAudioFilesAdapter.this, audioFile, view));
            this.shareButton.setOnClickListener(view -> invokeShare(CreatedAudioFilesAdapter.this, audioFile, view));
            this.deleteButton.setOnClickListener(view -> invokeDelete(CreatedAudioFilesAdapter.this, audioFile, view));
        }
    }

    /**
     * The list reference is kept rather than copied, and the three callbacks are invoked with the
     * tapped AudioFile.
     */
    public CreatedAudioFilesAdapter(List<AudioFile> audioFiles, Context context, Function1 onPlayClick, Function1 onShareClick, Function1 onDeleteClick) {
        this.audioFiles = audioFiles;
        this.context = context;
        this.onPlayClick = onPlayClick;
        this.onShareClick = onShareClick;
        this.onDeleteClick = onDeleteClick;
    }

    public void bindView(CreatedAudioViewHolder createdAudioViewHolder, int i) {
        createdAudioViewHolder.bind(this.audioFiles.get(i));
    }

    @Override
    public CreatedAudioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for layout params but left detached, because
        // RecyclerView adds it to the view tree itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_files_layout_created, viewGroup, false);
        return new CreatedAudioViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.audioFiles.size();
    }

    /**
     * This swaps in the new list and redraws all rows; passing the same list object after editing
     * it in place also works, since the method only reassigns and notifies.
     */
    public final void updateFiles(List<AudioFile> updatedFiles) {
        this.audioFiles = updatedFiles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindView((CreatedAudioViewHolder) holder, i);
    }
}
