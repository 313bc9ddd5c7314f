/*
 * Feeds a grid with one tile per label, pairing each label with the icon resource at the same
 * index. getView reuses the recycled tile the grid passes in, or inflates the gridtile layout when
 * there is none, and then writes that position's icon and label into it.
 */
package com.solnoLix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.khmerSongthnoutskhmer.R;

import java.util.ArrayList;

/**
 * Home grid tiles: tile i shows icon i and label i.
 */
public class GridviewAdapter extends BaseAdapter {

	private final Activity activity;
	/**
	 * The label count alone sets getCount, so icons needs at least as many entries as labels, or
	 * getView throws for the extra positions.
	 */
	private final ArrayList<String> labels;
	private final ArrayList<Integer> icons;

	public GridviewAdapter(Activity activity, ArrayList<String> labels, ArrayList<Integer> icons) {
		this.activity = activity;
		this.labels = labels;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public String getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View tile = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.gridtile, parent, false);
		((ImageView) tile.findViewById(R.id.icon)).setImageResource(icons.get(position));
		((TextView) tile.findViewById(R.id.label)).setText(labels.get(position));
		return tile;
	}
}
