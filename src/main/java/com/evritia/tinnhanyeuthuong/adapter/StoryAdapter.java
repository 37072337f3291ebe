/*
 * Builds clickable rows for short stories, each showing a title and the story content as plain
 * text. The row method inflates or reuses a row_list_truyen_ngan view and binds the StoryItem at
 * that position. It then sets a click listener on the row layout that opens
 * TruyenNganDetailActivity with the title and converted content as extras.
 */
package com.evritia.tinnhanyeuthuong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritia.tinnhanyeuthuong.R;
import com.evritia.tinnhanyeuthuong.TruyenNganDetailActivity;

import java.util.List;

public class StoryAdapter extends com.a.a.a {

    private Context context;
    List<StoryItem> stories;

    /**
     * Keeps the list reference it passes to the superclass and reads stories from it by position.
     */
    public StoryAdapter(Context context, com.a.a.d listener, List<StoryItem> list) {
        super(context, listener, list);

        this.context = context;
        this.stories = list;
    }

    static class StoryViewHolder {
        TextView titleView;
        TextView contentView;
        LinearLayout rowLayout;
    }

    @Override
    protected View b(int position, View convertView, ViewGroup parent) {
        StoryViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_list_truyen_ngan, parent, false);

            holder = new StoryViewHolder();

            holder.titleView = (TextView) convertView.findViewById(R.id.title_truyen_ngan);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_truyen_ngan);

            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.linerLayout_row_list_truyen_ngan);

            convertView.setTag(holder);
        } else {
            holder = (StoryViewHolder) convertView.getTag();
        }

        final StoryItem story = stories.get(position);
        holder.titleView.setText(story.title);

        // Html.fromHtml drops the markup, so both the row and the detail screen get plain text
        // rather than the stored HTML.
        final String content = Html.fromHtml(story.content).toString();
        holder.contentView.setText(content);

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TruyenNganDetailActivity.class);

                intent.putExtra("title", story.title);
                intent.putExtra("content", content);
                // The context is typed only as Context and may not be an Activity. Starting an
                // activity from a non-Activity context requires a new task, so the flag is set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
