package com.a.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Stand-in for the list adapter of an obfuscated list library that no registry serves: it serves
 * every item of the list handed in, each row built by the subclass's b(position, convertView,
 * parent).
 */
public abstract class a extends BaseAdapter {
    private List<?> items;

    public a(Context context, d listener, List<?> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return b(position, convertView, parent);
    }

    protected abstract View b(int position, View convertView, ViewGroup parent);
}
