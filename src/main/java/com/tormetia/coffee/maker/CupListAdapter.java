/*
 * Lists fifteen cup images and overlays a lock on the paid ones until the cup set is bought. The
 * constructor keeps the Context for inflation and the Game returned by its static accessor. For
 * every position getView sets both the cup picture and the lock view: rows 0 to 5 clear the lock
 * outright, while rows 6 to 14 show the lock drawable when getPurchased("cup") is false and clear
 * it when true. getItem and getItemId hand back the position itself.
 */
package com.tormetia.coffee.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CupListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Used only to read cup purchase state; it is queried on each bind of rows 6 to 14, so a
     * purchase shows up when those rows are bound again.
     */
    private Game activity;

    public CupListAdapter(Context context) {
        mContext = context;
        activity = Game.getGameInstance();
    }

    @Override
    public int getCount() {
        // Fixed at fifteen, matching the fifteen position branches in getView.
        return 15;
    }
    @Override
    public Integer getItem(int position) {  return position; }
    @Override
    public long getItemId(int position) {  return position; }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        // Inflation and view lookup happen once per row; a recycled row brings its holder back
        // through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title3 =  (ImageView) convertView.findViewById(R.id.title3);
            holder.lock =  (ImageView) convertView.findViewById(R.id.lock);
           convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



            // Every branch here sets the lock view as well as the cup picture, because a recycled
            // row may come from a locked position and would otherwise keep its lock icon.
            if (position == 0) {
                holder.title3.setImageResource(R.drawable.cup0);
                holder.lock.setImageResource(android.R.color.transparent);
            }
            if (position == 1) {
                holder.title3.setImageResource(R.drawable.cup1);
                holder.lock.setImageResource(android.R.color.transparent);
            }
            // Images are not in position order: position 2 shows cup10, and positions 2 to 5 cover
            // cup10 to cup13.
            if (position == 2) {
                holder.title3.setImageResource(R.drawable.cup10);
                holder.lock.setImageResource(android.R.color.transparent);
            }
            if (position == 3) {
                holder.title3.setImageResource(R.drawable.cup11);
                holder.lock.setImageResource(android.R.color.transparent);
            }
            if (position == 4) {
                holder.title3.setImageResource(R.drawable.cup12);
                holder.lock.setImageResource(android.R.color.transparent);
            }
            if (position == 5) {
                holder.title3.setImageResource(R.drawable.cup13);
                holder.lock.setImageResource(android.R.color.transparent);
            }
        // Paid range: cup14 at 6, then cup2 to cup9 at 7 to 14, e.g. position 9 shows cup4; each
        // row tests getPurchased with the key cup.
        if (position == 6) {
            holder.title3.setImageResource(R.drawable.cup14);
            // False means not purchased, so the lock drawable vg_privacy is drawn over the row;
            // true clears it to transparent.
            if (!activity.getPurchased("cup") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 7) {
            holder.title3.setImageResource(R.drawable.cup2);
            if (!activity.getPurchased("cup") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 8) {
            holder.title3.setImageResource(R.drawable.cup3);
            if (!activity.getPurchased("cup") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 9) {
            holder.title3.setImageResource(R.drawable.cup4);
            if (!activity.getPurchased("cup") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 10) {
            holder.title3.setImageResource(R.drawable.cup5);
            if (!activity.getPurchased("cup") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 11) {
            holder.title3.setImageResource(R.drawable.cup6);
            if (!activity.getPurchased("cup") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 12) {
            holder.title3.setImageResource(R.drawable.cup7);
            if (!activity.getPurchased("cup") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 13) {
            holder.title3.setImageResource(R.drawable.cup8);
            if (!activity.getPurchased("cup") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 14) {
            holder.title3.setImageResource(R.drawable.cup9);
            if (!activity.getPurchased("cup") )
            {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else
            {
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }



        // The row goes back with both picture and lock set for this position.
        return convertView;
    }
    /**
     * Holds the picture and lock views found once at inflation.
     */
    class ViewHolder {
       public ImageView title3;
        public ImageView lock;
    }



}
