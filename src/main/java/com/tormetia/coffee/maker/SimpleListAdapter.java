/*
 * Shows the four decoration categories as list rows. Each row inflates the bowllist_item layout,
 * or reuses a recycled view, and keeps its title3 image in a ViewHolder tag. The row position
 * selects one of four drawables.
 */
package com.tormetia.coffee.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter for the four item categories of the decoration list (Game.mList): 0 spoon, 1 topping
 * (plate), 2 extra (cup), 3 syrup (cream).
 */
public class SimpleListAdapter extends BaseAdapter {
    private final Context mContext;

    public SimpleListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at four to match the four position checks in getView. A larger count
        // needs another branch there, or the extra rows keep whatever image their recycled view
        // last showed.
        return 4;
    }
    @Override
    public Integer getItem(int position) {  return position; }
    @Override
    public long getItemId(int position) {  return position; }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        // Inflation runs only when no recycled row is handed in. A reused row gets its holder back
        // from the tag and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
           convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

            // Each check stands on its own, and positions 0 to 3 each match exactly one of them,
            // so every row gets a single drawable.
            if (position == 0) {
                holder.title.setImageResource(R.drawable.spoon0);
            }
            if (position == 1) {
                holder.title.setImageResource(R.drawable.plate0);
            }
            if (position == 2) {
                holder.title.setImageResource(R.drawable.cup0);
            }
            if (position == 3) {
                holder.title.setImageResource(R.drawable.cream0);
            }

        return convertView;
    }
    class ViewHolder {
       public ImageView title;

    }

}
