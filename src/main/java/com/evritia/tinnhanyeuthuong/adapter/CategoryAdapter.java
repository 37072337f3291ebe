/*
 * Binds CategoryItem icons and titles into grid cells using the view-holder pattern. A new cell is
 * inflated with the Activity's inflater and tagged with a CategoryViewHolder, while a recycled
 * cell reuses its tag. Both paths then set the text and bitmap from the item at the given
 * position.
 */
package com.evritia.tinnhanyeuthuong.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritia.tinnhanyeuthuong.R;

import java.util.ArrayList;

public class CategoryAdapter extends ArrayAdapter<CategoryItem> {
    ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();

    int layoutRes;

    Context context;

    public CategoryAdapter(Context context, int layoutRes, ArrayList<CategoryItem> items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.context = context;
        // Keeps the same list that was given to super, so items.get and ArrayAdapter's own count
        // read identical data.
        this.items = items;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        CategoryViewHolder viewHolder;

        if (row == null) {
            // The context must be an Activity. Any other Context makes this cast throw
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutRes, parent, false);

            viewHolder = new CategoryViewHolder();

            viewHolder.text = (TextView) row.findViewById(R.id.item_text);
            // The font is created from assets only when a cell is first inflated. Recycled cells
            // keep the typeface already set on their TextView.
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/mautim.ttf");
            viewHolder.text.setTypeface(customFont);

            viewHolder.image = (ImageView) row.findViewById(R.id.item_image);

            row.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) row.getTag();
        }

        //need to set the properties of viewHolder and return the view
        CategoryItem item = items.get(position);
        viewHolder.text.setText(item.getTitle());
        viewHolder.image.setImageBitmap(item.getIcon());

        return row;
    }

    static class CategoryViewHolder {
        TextView text;

        ImageView image;
    }
}
