/*
 * Feeds an AdapterView from a list of CommandItem objects: BaseAdapter counts and fetches entries
 * from the items list, and getView inflates item_custom for each row, fills its name and command
 * texts, and shows both in a toast when the row is tapped.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import system.repair.junk.cleaner.corrupt.files.repair.R;
import item.CommandItem;

public final class CommandItemAdapter extends BaseAdapter {
    public Context context;
    /**
     * Kept by reference from the constructor, so later changes the caller makes to the list are
     * what getCount and getView see.
     */
    public ArrayList<CommandItem> items;
    public LayoutInflater inflater;

    public CommandItemAdapter(Context context,ArrayList<CommandItem>items) {
        this.context=context;
        this.items=items;
        // Built once from the context and reused by every getView call.
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // A position outside 0 to size-1 throws IndexOutOfBoundsException, as ArrayList.get does.
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @SuppressLint({"WrongConstant", "ViewHolder"})
    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a fresh row without a parent.
        View rowView = inflater.inflate(R.layout.item_custom, null);

        // These are final so the click listener can capture them for this row.
        final String name=items.get(position).name;
        // Both strings are read once per row; the name label ends in " : ", so a name "ls" shows
        // as "ls : " beside its command.
        final String command=items.get(position).command;
        ((TextView)rowView.findViewById(R.id.nameTxt)).setText(name+" : ");
        ((TextView)rowView.findViewById(R.id.commandTxt)).setText(command);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                // Shows both fields centred for the long duration, e.g. "name: command".
                Toast toast=Toast.makeText(context, name+": "+command, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0,0);
                toast.show();
            }
        });
        return rowView;
    }
}
