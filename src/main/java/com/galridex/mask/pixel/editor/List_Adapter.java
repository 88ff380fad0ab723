/*
 * Feeds a list of font samples with one row per entry in fontPaths. Each row shows the same fixed
 * label drawn in the typeface loaded from that asset path. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.galridex.mask.pixel.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class List_Adapter extends BaseAdapter {
    LayoutInflater inflater;
    Activity activity;
    String[] fontPaths;


    public List_Adapter(Edit_Activity activity, String[] fontPaths) {
        this.fontPaths = fontPaths;
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.fontPaths.length;
    }

    /**
     * Returns the position rather than the path, so callers must index fontPaths themselves.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when no recycled view is offered; the tag keeps the holder so
        // later binds skip findViewById.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.selec_font_row_list, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.textView1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The font is loaded from assets again on every bind, so scrolling back over a row reads
        // the file anew.
        Typeface face = Typeface.createFromAsset(this.activity.getAssets(), this.fontPaths[position]);
        holder.text.setTypeface(face);
        holder.text.setText("Select_Font");
        return convertView;
    }

    public static class ViewHolder {
        public TextView text;
    }
}
