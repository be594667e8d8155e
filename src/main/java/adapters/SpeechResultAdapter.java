/*
 * Shows a list of strings as rows of the platform's one-line list item, one row per element, with
 * the text placed in its text1 view. The list is held as given, so changes to it appear only after
 * the owner notifies the adapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One text row per recognised phrase.
 */
public class SpeechResultAdapter extends RecyclerView.Adapter<SpeechResultAdapter.ResultHolder> {
    private final List results;

    public SpeechResultAdapter(List results) {
        this.results = results;
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ResultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
        // The raw List is cast per row, so an element that is not a String throws
        // ClassCastException when its row is bound.
        holder.text.setText((String) results.get(position));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ResultHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
