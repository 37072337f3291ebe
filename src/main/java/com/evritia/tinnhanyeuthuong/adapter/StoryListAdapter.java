/*
 * Builds ArrayAdapter rows for short stories, each with a title and plain-text content. getView
 * inflates or reuses a row_list_truyen_ngan view and binds the StoryItem at the given position. It
 * makes the row layout open TruyenNganDetailActivity with "title" and "content" extras.
 */
package com.evritia.tinnhanyeuthuong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritia.tinnhanyeuthuong.R;
import com.evritia.tinnhanyeuthuong.TruyenNganDetailActivity;

import java.util.List;

public class StoryListAdapter extends ArrayAdapter<StoryItem> {

    private Context context;
    private List<StoryItem> stories;

    public StoryListAdapter(Context context, List<StoryItem> stories) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, stories);

        this.context = context;
        this.stories = stories;
    }

    static class StoryListViewHolder {
        TextView titleView;
        TextView contentView;
        LinearLayout rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StoryListViewHolder holder = null;

        // A recycled view already carries its holder in the tag, so the three findViewById lookups
        // happen only when a row is first inflated.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.row_list_truyen_ngan, parent, false);

            holder = new StoryListViewHolder();

            holder.titleView = (TextView) convertView.findViewById(R.id.title_truyen_ngan);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_truyen_ngan);

            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.linerLayout_row_list_truyen_ngan);

            convertView.setTag(holder);
        } else {
            holder = (StoryListViewHolder) convertView.getTag();
        }

        final StoryItem story = stories.get(position);
        holder.titleView.setText(story.title);

        // Converted from HTML once per bind. This converted string, not story.content, is what the
        // detail screen receives.
        final String content = Html.fromHtml(story.content).toString();
        holder.contentView.setText(content);

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TruyenNganDetailActivity.class);

                intent.putExtra("title", story.title);
                intent.putExtra("content", content);
                // The context is not guaranteed to be an Activity, so the intent asks for a new
                // task to let startActivity proceed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
