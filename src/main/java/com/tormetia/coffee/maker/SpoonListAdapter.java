/*
 * Lists fifteen spoon images, with a lock overlay on rows 6 to 14 until the spoon set is
 * purchased. The Context kept at construction inflates rows, and the Game from its static accessor
 * answers purchase queries. getView reuses or inflates a bowllist_item row, resets its lock to
 * transparent, sets the spoon picture for the position and, for paid rows, draws the lock when
 * getPurchased("spoon") is false. getItem and getItemId both return the position.
 */
package com.tormetia.coffee.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class SpoonListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Read on each bind of a paid row, so purchase state is not held in this adapter; a new
     * purchase shows once those rows are bound again.
     */
    private Game activity;

    public SpoonListAdapter(Context context) {
        mContext = context;
        activity = Game.getGameInstance();
    }

    @Override
    public int getCount() {
        // Fixed at fifteen; positions 0 to 14 each have a branch in getView.
        return 15;
    }
    @Override
    public Integer getItem(int position) {  return position; }
    @Override
    public long getItemId(int position) {  return position; }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        // A fresh row is inflated and its two image views looked up once; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title =  (ImageView) convertView.findViewById(R.id.title3);
            holder.lock =  (ImageView) convertView.findViewById(R.id.lock);
           convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // a recycled row may still show the lock of a locked item
        holder.lock.setImageResource(android.R.color.transparent);

            // Free rows rely on the lock reset above; positions 0 and 1 show spoon0 and spoon1,
            // and 2 to 5 show spoon10 to spoon13.
            if (position == 0) {
                holder.title.setImageResource(R.drawable.spoon0);
            }
            if (position == 1) {
                holder.title.setImageResource(R.drawable.spoon1);
            }
            if (position == 2) {
                holder.title.setImageResource(R.drawable.spoon10);
            }
            if (position == 3) {
                holder.title.setImageResource(R.drawable.spoon11);
            }
            if (position == 4) {
                holder.title.setImageResource(R.drawable.spoon12);
            }
            if (position == 5) {
                holder.title.setImageResource(R.drawable.spoon13);
            }
        // Paid rows map spoon14 to position 6 and spoon2 to spoon9 to positions 7 to 14, e.g.
        // position 8 shows spoon3.
        if (position == 6) {
            holder.title.setImageResource(R.drawable.spoon14);
            // Not purchased draws vg_privacy over the picture; purchased sets the lock back to
            // transparent.
            if (!activity.getPurchased("spoon") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 7) {
            holder.title.setImageResource(R.drawable.spoon2);
            if (!activity.getPurchased("spoon") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.spoon3);
            if (!activity.getPurchased("spoon") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.spoon4);
            if (!activity.getPurchased("spoon") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.spoon5);
            if (!activity.getPurchased("spoon") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.spoon6);
            if (!activity.getPurchased("spoon") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 12) {
            holder.title.setImageResource(R.drawable.spoon7);
            if (!activity.getPurchased("spoon") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 13) {
            holder.title.setImageResource(R.drawable.spoon8);
            if (!activity.getPurchased("spoon") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.spoon9);
            if (!activity.getPurchased("spoon") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }



        // Whether new or recycled, the row goes back with picture and lock set for this position.
        return convertView;
    }
    /**
     * Holds one row's picture and lock views so they are found only at inflation.
     */
    class ViewHolder {
       public ImageView title;
        public ImageView lock;
    }



}
