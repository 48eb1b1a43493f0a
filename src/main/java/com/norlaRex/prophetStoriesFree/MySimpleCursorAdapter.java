/*
 * Lays out stories from a cursor as shelf rows of three covers, each with an optional bookmark
 * badge. getView moves the cursor to the row's first record and steps forward for the next two,
 * reading column 1 as a cover drawable id and column 2 as a bookmark flag. Tapping a cover plays a
 * click sound and starts the Story screen for a one-based story id, so the context passed in must
 * be a MainActivity.
 */
package com.norlaRex.prophetStoriesFree;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norlaRex.prophetStoriesFree.story.Story;

public class MySimpleCursorAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private Context mContext;
	private Cursor cursor;

	/**
	 * The cursor may be null; getCount then reports no rows.
	 */
	public MySimpleCursorAdapter(Context context, Cursor c) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		cursor = c;

	}

	/**
	 * Rounds up: seven records give (7 + 2) / 3 = 3 rows, the last holding one cover.
	 */
	@Override
	public int getCount() {
		// three stories per shelf row
		return cursor != null ? ((cursor.getCount() + 2) / 3) : 0;
		
	}

	/**
	 * Rows carry no item object or stable id; these return null and 0.
	 */
	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		MyViewHolder mViewHolder;
		// A recycled row already holds its six image views in the tag, saving the lookups.
		if (view == null) {
			view = inflater.inflate(R.layout.row_shelf, viewGroup, false);
			mViewHolder = new MyViewHolder();
			mViewHolder.ivlayout1 = (ImageView) view.findViewById(R.id.ivlayout1);
			mViewHolder.ivlayout2 = (ImageView) view.findViewById(R.id.ivlayout2);
			mViewHolder.ivlayout3 = (ImageView) view.findViewById(R.id.ivlayout3);
			mViewHolder.ivlayout11 = (ImageView) view.findViewById(R.id.ivlayout11);
			mViewHolder.ivlayout22 = (ImageView) view.findViewById(R.id.ivlayout22);
			mViewHolder.ivlayout33 = (ImageView) view.findViewById(R.id.ivlayout33);
			
			
			view.setTag(mViewHolder);

		} else {
			mViewHolder = (MyViewHolder) view.getTag();
		}

		// Row i starts at record 3i; row 2 covers records 6, 7 and 8.
		cursor.moveToPosition(i * 3);

		mViewHolder.ivlayout1.setImageResource(cursor.getInt(1));
		if (cursor.getInt(2) == 0)
			mViewHolder.ivlayout11.setImageDrawable(null);
		else
			mViewHolder.ivlayout11.setImageResource(R.drawable.bookmark);
		mViewHolder.ivlayout1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((MainActivity) mContext).soundClick();
				Intent myIntent = new Intent(mContext, Story.class);
				// Story ids are one-based: record 3i is story 3i + 1, so row 2's first cover opens
				// story 7.
				myIntent.putExtra("STORY_ID", 3 * i + 1);
				((MainActivity) mContext).startActivityForResult(myIntent, 0);
			}
		});

		// On the last row, slots past the end of the cursor are blanked, not filled: cover, badge and
		// click handler are cleared, as a reused row view may still hold another story's.
		if (!cursor.isLast()) {
			cursor.moveToNext();
			mViewHolder.ivlayout2.setImageResource(cursor.getInt(1));
			if (cursor.getInt(2) == 0)
				mViewHolder.ivlayout22.setImageDrawable(null);
			else
				mViewHolder.ivlayout22.setImageResource(R.drawable.bookmark);
			mViewHolder.ivlayout2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					((MainActivity) mContext).soundClick();
					Intent myIntent = new Intent(mContext, Story.class);
					myIntent.putExtra("STORY_ID", 3 * i + 2);
					((MainActivity) mContext).startActivityForResult(myIntent, 0);
				}
			});
		} else{
			mViewHolder.ivlayout2.setImageDrawable(null);
			mViewHolder.ivlayout22.setImageDrawable(null);
			mViewHolder.ivlayout2.setOnClickListener(null);
		}
		// Reached with the cursor on the second record, or still on the first if that was last;
		// either way isLast tells whether a third record exists.
		if (!cursor.isLast()) {
			cursor.moveToNext();
			if (cursor.getInt(2) == 0)
				mViewHolder.ivlayout33.setImageDrawable(null);
			else
				mViewHolder.ivlayout33.setImageResource(R.drawable.bookmark);
			mViewHolder.ivlayout3.setImageResource(cursor.getInt(1));
			mViewHolder.ivlayout3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					((MainActivity) mContext).soundClick();
					Intent myIntent = new Intent(mContext, Story.class);
					myIntent.putExtra("STORY_ID", 3 * i + 3);
					((MainActivity) mContext).startActivityForResult(myIntent, 0);
				}
			});
		} else{
			mViewHolder.ivlayout3.setImageDrawable(null);
			mViewHolder.ivlayout33.setImageDrawable(null);
			mViewHolder.ivlayout3.setOnClickListener(null);
		}
		return view;
	}

	/**
	 * Only the reference is replaced; nothing here asks the list to redraw.
	 */
	public void swapCursor(Cursor cursor) {
		this.cursor = cursor;

	}

	/**
	 * Slots 1 to 3 hold covers; the doubled-digit views hold the matching bookmark badges.
	 */
	private class MyViewHolder {
		ImageView ivlayout1, ivlayout2, ivlayout3,ivlayout11, ivlayout22, ivlayout33;
		

	}
}
