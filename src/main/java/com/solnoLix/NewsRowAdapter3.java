/*
 * Turns a list of feed items into list rows. Each row is either the recycled view or a fresh
 * inflation of the layout given to the constructor. The item's title and publication date are
 * written into the row's title and pubdate text views.
 */
package com.solnoLix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.khmerSongthnoutskhmer.R;

import java.util.List;

/**
 * Rows built from the given layout, each showing an item's title and publication date.
 */
public class NewsRowAdapter3 extends ArrayAdapter<Item> {

	private final Activity activity;
	private final int layout;

	public NewsRowAdapter3(Activity activity, int layout, List<Item> items) {
		super(activity, layout, items);
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(layout, parent, false);
		// The item comes from the list passed to the constructor, by row position.
		Item item = getItem(position);
		((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.pubdate)).setText(item.getPubdate());
		return row;
	}
}
