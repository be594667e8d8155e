/*
 * Shows a list of AudioFile entries in a RecyclerView, where each row has the file name and play,
 * share and delete buttons. onCreateViewHolder inflates audio_files_layout, and the holder looks
 * up its row views once. onBindViewHolder passes through bindView to the holder's bind, which sets
 * the name and installs click listeners. Each listener hands that row's AudioFile to one of the
 * three callbacks given to the constructor. The adapter does no playback, sharing or deletion
 * itself: callers do that work and then pass a new list to updateFiles.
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
 * The adapter is raw rather than generic, so onBindViewHolder receives a plain ViewHolder and must
 * cast it, while onCreateViewHolder narrows its return type to AudioFileViewHolder.
 */
public final class AudioFilesAdapter extends RecyclerView.Adapter {

    private final Function1 onDeleteClick;
    /**
     * This field is not final because updateFiles swaps the reference; getItemCount and bindView
     * always read whichever list is current.
     */
    private List<AudioFile> audioFiles;
    private final Context context;
    private final Function1 onShareClick;
    private final Function1 onPlayClick;

    /**
     * The holder is an inner class so its click lambdas can reach the adapter's callbacks through
     * AudioFilesAdapter.this.
     */
    public final class AudioFileViewHolder extends RecyclerView.ViewHolder {
        private final ImageView playButton;
        private final ImageView shareButton;
        private final ImageView deleteButton;
        private final TextView fileNameText;

        /**
         * The four child views are found once per inflated row, and a recycled holder keeps
         * reusing them.
         */
        public AudioFileViewHolder(View view) {
            super(view);
            this.fileNameText = view.findViewById(R.id.txtFileName);
            this.playButton = view.findViewById(R.id.btnSongPlay);
            this.shareButton = view.findViewById(R.id.btnShare);
            this.deleteButton = view.findViewById(R.id.btnDelete);
        }

        private static final void invokePlay(AudioFilesAdapter audioFilesAdapter, AudioFile audioFile, View view) {
            audioFilesAdapter.onPlayClick.invoke(audioFile);
        }

        private static final void invokeShare(AudioFilesAdapter audioFilesAdapter, AudioFile audioFile, View view) {
            audioFilesAdapter.onShareClick.invoke(audioFile);
        }

        private static final void invokeDelete(AudioFilesAdapter audioFilesAdapter, AudioFile audioFile, View view) {
            audioFilesAdapter.onDeleteClick.invoke(audioFile);
        }

        /**
         * This runs on every rebind and replaces the previous listeners rather than adding to
         * them, so a recycled row only reports the AudioFile it currently shows.
         */
        public final void bind(AudioFile audioFile) {
            this.fileNameText.setText(audioFile.getFileName());
            this.playButton.setOnClickListener(view -> invokePlay(AudioFilesAdapter.this, audioFile, view));
            this.shareButton.setOnClickListener(view -> invokeShare(AudioFilesAdapter.this, audioFile, view));
            this.deleteButton.setOnClickListener(view -> invokeDelete(AudioFilesAdapter.this, audioFile, view));
        }
    }

    /**
     * Each callback receives the clicked AudioFile as its single argument, and its return value is
     * ignored.
     */
    public AudioFilesAdapter(List<AudioFile> audioFiles, Context context, Function1 onPlayClick, Function1 onShareClick, Function1 onDeleteClick) {
        this.audioFiles = audioFiles;
        this.context = context;
        this.onPlayClick = onPlayClick;
        this.onShareClick = onShareClick;
        this.onDeleteClick = onDeleteClick;
    }

    public void bindView(AudioFileViewHolder audioFileViewHolder, int i) {
        audioFileViewHolder.bind(this.audioFiles.get(i));
    }

    @Override
    public AudioFileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // still lets the row's layout params resolve against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_files_layout, viewGroup, false);
        return new AudioFileViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.audioFiles.size();
    }

    /**
     * The given list is stored as is, so later changes the caller makes to it appear here;
     * notifyDataSetChanged rebinds every visible row without item animations.
     */
    public final void updateFiles(List<AudioFile> updatedFiles) {
        this.audioFiles = updatedFiles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindView((AudioFileViewHolder) holder, i);
    }
}
