/*
 * Backs a list view of installed apps, where each row shows an AppInfo's icon, name and
 * human-readable size and has a button that asks the system to uninstall that package. getView()
 * inflates a row only when no recycled view is passed in. It caches the row's child views in an
 * AppViewHolder kept as the row's tag, so later binds skip the lookups. The constructor stores the
 * given list directly, so changes to it appear once the list view refreshes.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.sysinfo.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import system.repair.junk.cleaner.corrupt.files.repair.R;
import system.repair.junk.cleaner.corrupt.files.repair.model.AppInfo;
import system.repair.junk.cleaner.corrupt.files.repair.view.RippleView;

public final class AppManagerAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    public Context context;
    public List<AppInfo> apps = new ArrayList<AppInfo>();

    public AppManagerAdapter(Context context, List<AppInfo> apps) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.apps = apps;

    }

    public int getCount() {
        return this.apps.size();
    }

    public Object getItem(int position) {
        return this.apps.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        AppViewHolder holder = null;
        // Only a fresh row pays for inflation and findViewById; a recycled row reuses the holder
        // stored in its tag.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_appmanager, null);
            holder = new AppViewHolder();
            holder.icon = rowView.findViewById(R.id.app_icon);
            holder.name = rowView.findViewById(R.id.app_name);
            holder.size = rowView.findViewById(R.id.app_size);
            holder.uninstallButton = rowView.findViewById(R.id.riple_uninstall);
            rowView.setTag(holder);
        } else {
            holder = (AppViewHolder) rowView.getTag();
        }

        final AppInfo appInfo = (AppInfo) this.getItem(position);

        // A null entry binds an empty row, so a recycled row does not keep the previous app's icon,
        // name and size, and its uninstall button does nothing.
        if (appInfo != null) {
            holder.icon.setImageDrawable(appInfo.icon);
            holder.name.setText(appInfo.name);
            if (!appInfo.isUserApp) {
                holder.size.setText(SizeUtils.readableSize(appInfo.size));
            } else {
                holder.size.setText(SizeUtils.readableSize(appInfo.size));
            }
        } else {
            holder.icon.setImageDrawable(null);
            holder.name.setText("");
            holder.size.setText("");
        }

        // A new listener is set on every bind, replacing the one from the row's previous position,
        // so a click acts on the app the row currently shows.
        holder.uninstallButton.setOnClickListener(new RippleView.OnClickListener() {
            public void onClick(View view) {
                if (appInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // This second setAction replaces ACTION_VIEW, so the intent that is sent carries
                // ACTION_DELETE.
                intent.setAction(Intent.ACTION_DELETE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package: scheme names the app to remove by its package name.
                intent.setData(Uri.parse("package:" + appInfo.packageName));
                context.startActivity(intent);
            }
        });

        return rowView;
    }

    public final class AppViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView size;
        public RippleView uninstallButton;
    }

}
