/*
 * Shows a list of JunkItem entries in a RecyclerView, with each row giving the item's path and
 * icon. onCreateViewHolder() inflates item_junk and wraps it in a JunkViewHolder that looks up its
 * two child views once. onBindViewHolder() then fills those views for each position. The items
 * list is held by reference, so the caller must notify the adapter after changing it.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import system.repair.junk.cleaner.corrupt.files.repair.R;
import model.JunkItem;

public final class JunkRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<JunkItem> items;

    public JunkRecyclerAdapter(List<JunkItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds only while every holder is a JunkViewHolder, which is all onCreateViewHolder() creates.
        JunkViewHolder holder = (JunkViewHolder) viewHolder;
        JunkItem item = items.get(position);
        holder.nameText.setText(item.path);
        holder.iconView.setImageDrawable(item.icon);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's XML layout parameters while
        // leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_junk, viewGroup, false);
        return new JunkViewHolder(view);
    }

    public final class JunkViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView iconView;

        public JunkViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.apptext);
            iconView = itemView.findViewById(R.id.appimage);
        }
    }
}
