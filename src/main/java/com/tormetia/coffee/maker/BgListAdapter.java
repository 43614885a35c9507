/*
 * Supplies ten rows, each an image of one background drawable chosen by position. getItem and
 * getItemId both return the position, so callers identify a background by its index 0 to 9.
 * getView inflates bowllist_item only when no recycled row is given, caches its image view in a
 * ViewHolder tag, then sets that row's picture.
 */
package com.tormetia.coffee.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BgListAdapter extends BaseAdapter {
    private final Context mContext;

    public BgListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return 10;
    }
    @Override
    public Integer getItem(int position) {  return position; }
    @Override
    public long getItemId(int position) {  return position; }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        // With no recycled row a new one is inflated with attachToRoot false; reused rows get
        // their cached holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
           convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



            // Position n maps to backgroundsN, e.g. position 3 shows backgrounds3; every position
            // from 0 to 9 sets an image, so a recycled row never keeps its old one.
            if (position == 0) {
                holder.title.setImageResource(R.drawable.backgrounds0);
            }
            if (position == 1) {
                holder.title.setImageResource(R.drawable.backgrounds1);
            }
            if (position == 2) {
                holder.title.setImageResource(R.drawable.backgrounds2);
            }
            if (position == 3) {
                holder.title.setImageResource(R.drawable.backgrounds3);
            }
            if (position == 4) {
                holder.title.setImageResource(R.drawable.backgrounds4);
            }
            if (position == 5) {
                holder.title.setImageResource(R.drawable.backgrounds5);
            }
        if (position == 6) {
            holder.title.setImageResource(R.drawable.backgrounds6);
        }
        if (position == 7) {
            holder.title.setImageResource(R.drawable.backgrounds7);
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.backgrounds8);
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.backgrounds9);
        }


        return convertView;
    }
    class ViewHolder {
       public ImageView title;

    }



}
