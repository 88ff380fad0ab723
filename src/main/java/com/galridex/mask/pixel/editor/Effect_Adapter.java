package com.galridex.mask.pixel.editor;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Supplies the images in Helper_Class.effectThumbnails as 100x100 pixel thumbnails, stretched with FIT_XY.
 */
public class Effect_Adapter extends BaseAdapter {
	private Context mContext;

	/**
	 * Constructor
	 * 
	 */
	public Effect_Adapter(Context c) {
		mContext = c;
	}

	/*
	 * 
	 * Getting Group Count
	 */
	public int getCount() {
		return Helper_Class.effectThumbnails.length;
	}

	/*
	 * 
	 * getting Group Item
	 */
	public Object getItem(int position) {
		// Item and id are both the position itself.
		return position;
	}

	/*
	 * 
	 * getting Group Id
	 */
	public long getItemId(int position) {
		return position;
	}

	// Create a new ImageView for each item referenced by the Adapter
	/*
	 * 
	 * Creating and returning View
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// A new ImageView is made on every call. convertView is not reused.
			ImageView imageView = new ImageView(mContext);
			imageView.setImageResource(Helper_Class.effectThumbnails[position]);
			imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return imageView;

		}

		catch (OutOfMemoryError e) {
			Log.v("error", e.toString());
			return new ImageView(mContext);
		}
	}

}
