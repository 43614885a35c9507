/*
 * Shows the two coffee choices as list rows. Each row inflates the bowllist_item layout, or reuses
 * a recycled view, and keeps its title3 image in a ViewHolder stored as the view's tag. The row
 * position picks the coffee picture.
 */
package com.tormetia.coffee.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter for the two coffees of the selection list (Game.cList): row 0 is the first coffee, row 1
 * the second.
 */
public class SelectionListAdapter extends BaseAdapter {
    private final Context mContext;

    public SelectionListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at two, so getView only ever gets positions 0 and 1, and each of them
        // sets a picture.
        return 2;
    }
    @Override
    public Integer getItem(int position) {  return position; }
    @Override
    public long getItemId(int position) {  return position; }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        // A null convertView means there is no recycled row to reuse. Otherwise the holder saved
        // as the tag at inflation is read back, which avoids another findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
           convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

            if (position == 0) {
                holder.title.setImageResource(R.drawable.coffee0);
            }
            if (position == 1) {
                holder.title.setImageResource(R.drawable.coffee1);
            }

        return convertView;
    }
    class ViewHolder {
       public ImageView title;

    }

}
