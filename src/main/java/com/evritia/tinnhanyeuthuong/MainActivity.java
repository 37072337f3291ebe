/*
 * Wires each launcher button to a fixed intent. The three group buttons open SubCategoriesActivity
 * with "subId" 0, 1 and 2, the stories button opens TruyenNganHayActivity, and favorites opens
 * ListSmsActivity with no extras.
 */
package com.evritia.tinnhanyeuthuong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: one entry for each message group, the short stories and the favorites.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startOnClick(R.id.btn_group_0, new Intent(this, SubCategoriesActivity.class).putExtra("subId", 0));
        startOnClick(R.id.btn_group_1, new Intent(this, SubCategoriesActivity.class).putExtra("subId", 1));
        startOnClick(R.id.btn_group_2, new Intent(this, SubCategoriesActivity.class).putExtra("subId", 2));
        startOnClick(R.id.btn_truyen_ngan, new Intent(this, TruyenNganHayActivity.class));
        // Without a group, ListSmsActivity lists the saved favorites.
        startOnClick(R.id.btn_favorites, new Intent(this, ListSmsActivity.class));
    }

    /**
     * Each intent is built once in onCreate and reused on every tap. It is final so the anonymous
     * listener can capture it.
     */
    private void startOnClick(int buttonId, final Intent intent) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }
}
