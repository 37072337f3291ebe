package com.a.a;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the second list adapter of the same obfuscated list library: it serves its rows
 * as a does.
 */
public abstract class b extends a {
    public b(Context context, d listener, List<?> items) {
        super(context, listener, items);
    }
}
