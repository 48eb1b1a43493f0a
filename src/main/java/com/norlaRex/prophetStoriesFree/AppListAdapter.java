package com.norlaRex.prophetStoriesFree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;

/**
 * Binds each app's fields to the row's views, and its icon to R.id.icon.
 */
public class AppListAdapter extends SimpleAdapter {

	public AppListAdapter(Context context, List<Apps> apps, int resource,
			String[] from, int[] to) {
		super(context, apps, resource, from, to);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The icon is a drawable resource id kept as a decimal string.
		((ImageView) view.findViewById(R.id.icon)).setImageResource(Integer
				.parseInt(((Apps) getItem(position)).get(Apps.KEY_ICON)));
		return view;
	}
}
