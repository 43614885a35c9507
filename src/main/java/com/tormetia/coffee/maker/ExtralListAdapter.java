/*
 * Feeds fifteen rows of images with no lock or purchase check, reusing the cup drawables in the
 * same position order as the cup list. getItem and getItemId return the position, and getView
 * inflates bowllist_item once per recycled row, caching its picture view in a ViewHolder tag
 * before setting the image.
 */
package com.tormetia.coffee.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ExtralListAdapter extends BaseAdapter {
    private final Context mContext;

    public ExtralListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return 15;
    }
    @Override
    public Integer getItem(int position) {  return position; }
    @Override
    public long getItemId(int position) {  return position; }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        // Only a null convertView triggers inflation; reused rows get the cached holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
           convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



            // Position mapping: 0 and 1 show cup0 and cup1, 2 to 5 show cup10 to cup13, 6 shows
            // cup14, and 7 to 14 show cup2 to cup9, e.g. position 11 shows cup6.
            if (position == 0) {
                holder.title.setImageResource(R.drawable.cup0);
            }
            if (position == 1) {
                holder.title.setImageResource(R.drawable.cup1);
            }
            if (position == 2) {
                holder.title.setImageResource(R.drawable.cup10);
            }
            if (position == 3) {
                holder.title.setImageResource(R.drawable.cup11);
            }
            if (position == 4) {
                holder.title.setImageResource(R.drawable.cup12);
            }
            if (position == 5) {
                holder.title.setImageResource(R.drawable.cup13);
            }
        if (position == 6) {
            holder.title.setImageResource(R.drawable.cup14);
        }
        if (position == 7) {
            holder.title.setImageResource(R.drawable.cup2);
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.cup3);
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.cup4);
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.cup5);
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.cup6);
        }
        if (position == 12) {
            holder.title.setImageResource(R.drawable.cup7);
        }
        if (position == 13) {
            holder.title.setImageResource(R.drawable.cup8);
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.cup9);
        }


        // Every position from 0 to 14 sets an image, so a recycled row never keeps a picture from
        // its earlier position.
        return convertView;
    }
    class ViewHolder {
       public ImageView title;

    }



}
