/*
 * RecyclerView adapter that shows a list of folder names as rows, each with the same folder icon.
 * Every row gets a FolderViewHolder from the storage card layout. Binding fills the icon and name
 * for that position and hooks a click that passes the holder and position to the listener. The
 * adapter reads the caller's list directly, so the item count and the bound names follow whatever
 * is in it.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.ArrayList;

public class StorageFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> folderNames;
    public OnFolderClickListener listener;
    public LayoutInflater inflater;
    public Context context;

    // Interface for click handling
    public interface OnFolderClickListener {
        /**
         * Gets the clicked row's holder and the adapter position it was bound with.
         */
        void onFolderClick(FolderViewHolder holder, int position);
    }

    public StorageFolderAdapter(Context context, ArrayList<String> folderNames, OnFolderClickListener listener) {
        this.context = context;
        this.folderNames = folderNames;
        this.listener = listener;
        // The inflater is created once here and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Manually inflating the layout using LayoutInflater
        View view = inflater.inflate(R.layout.cardview_storage, parent, false);
        // Only this holder type is ever created, so the type check in onBindViewHolder always
        // passes for holders from this adapter.
        return new FolderViewHolder(view);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        UtilMethods.logDebug("recy1212_", "onBindViewHolder");

        if (holder instanceof FolderViewHolder) {
            final FolderViewHolder folderHolder = (FolderViewHolder) holder;
            // Throws if position is outside the list, so the list must not shrink without the
            // adapter being told.
            String folderName = folderNames.get(position);

            // Set the folder icon and name
            FolderViewHolder.getIcon(folderHolder).setImageResource(R.drawable.ic_folder_svg);
            FolderViewHolder.getName(folderHolder).setText(folderName);

            // Handle item click
            folderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // position is the value from bind time; after changing the list, call the
                        // adapter's notify methods so rows rebind with correct positions.
                        listener.onFolderClick(folderHolder, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Read live from the list, so a null list makes this throw.
        return folderNames.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public FolderViewHolder(View itemView) {
            super(itemView);
            // Both views must exist in the card layout; otherwise these fields are null and
            // binding fails when it sets the icon or text.
            this.icon = itemView.findViewById(R.id.storage_type_image);
            this.name = itemView.findViewById(R.id.folder_name);
        }

        // Static accessors for the ViewHolder fields
        public static ImageView getIcon(FolderViewHolder holder) {
            // Static accessors give the same views as the public fields.
            return holder.icon;
        }

        public static TextView getName(FolderViewHolder holder) {
            return holder.name;
        }
    }
}
