/*
 * Backs a RecyclerView with one text row per string. The context inflates item_popup rows, the
 * list supplies their texts, and the listener receives every click. The list is held, not copied,
 * so later changes to it show only after the usual notify calls on the adapter.
 */
package io.neun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.player.moveiptv.player.R;

import java.util.List;

/** The rows of a long-press popup; a click reports the row's position. */
public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.PopupViewHolder> {
    public final Context context;
    public final List<String> items;
    public final PopupItemListener listener;

    public PopupAdapter(Context context, List<String> items, PopupItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopupViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // The listener sits on the whole row, not only the text, so tests click the row. The
        // position is read at click time with getAbsoluteAdapterPosition instead of being captured
        // from position. A row that moved since binding therefore reports where it is now, and it
        // may be NO_POSITION (-1) while the adapter is changing.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PopupViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public PopupViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_popup_item);
        }
    }

    public interface PopupItemListener {
        void onItemClick(PopupViewHolder holder, int position);
    }
}
