/*
 * Lists short stories read from the asset truyen_ngan_data.txt. onCreate calls loadStories, which
 * reads the whole file as UTF-8 text through readAsset and readStream, then splits it into
 * StoryItem objects. The resulting list backs the ListActivity. On non-legacy Android a
 * StoryAdapter receives the same scrollListener instance that is registered on the ListView. On
 * legacy Android a StoryListAdapter is used and the listener is not passed to it.
 */
package com.evritia.tinnhanyeuthuong;

import android.app.ListActivity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.a.a.d;
import com.startapp.android.publish.StartAppAd;
import com.evritia.tinnhanyeuthuong.adapter.StoryAdapter;
import com.evritia.tinnhanyeuthuong.adapter.StoryItem;
import com.evritia.tinnhanyeuthuong.adapter.StoryListAdapter;
import com.evritia.tinnhanyeuthuong.util.AndroidVersion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TruyenNganHayActivity extends ListActivity {
    private d scrollListener;
    private StoryListAdapter storyAdapter;
    private StoryAdapter adsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truyen_ngan_hay);
        StartAppAd.showSlider(this);

        // Hiệu ứng
        Animation in_anim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.heat_beat);

        ImageView heat_beat = (ImageView) findViewById(R.id.heat_beat);

        heat_beat.setAnimation(in_anim);

        List<StoryItem> items = loadStories("truyen_ngan_data.txt", getApplicationContext());

        // One instance serves both uses: it is registered on the ListView and, on non-legacy
        // devices, also handed to StoryAdapter.
        scrollListener = new d();

        getListView().setOnScrollListener(scrollListener);

        if (!AndroidVersion.isLegacyAndroid()) {
            adsAdapter = new StoryAdapter(getApplicationContext(), scrollListener, items);

            this.setListAdapter(adsAdapter);
        } else {
            storyAdapter = new StoryListAdapter(getApplicationContext(), items);

            this.setListAdapter(storyAdapter);
        }
    }

    private static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int i = is.read(buffer);
        while (i > 0) {
            bo.write(buffer, 0, i);
            i = is.read(buffer);
        }
        // Bytes are decoded once, after all reads are joined, so a multi-byte UTF-8 character
        // split across two 4096-byte reads still comes out whole.
        return new String(bo.toByteArray(), "UTF8");
    }

    public static String readAsset(String assetFileName, Context ctx) {
        AssetManager assets = ctx.getAssets();
        InputStream is = null;
        String str = null;
        // An IOException from open or read is swallowed and leaves str null. The finally block
        // closes the stream whenever open succeeded.
        try {
            is = assets.open(assetFileName);
            str = readStream(is);
        } catch (IOException ignored) {
        } finally {
            if (is != null) try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        return str;
    }

    public static List<StoryItem> loadStories(String assetFileName, Context ctx) {
        List<StoryItem> items = new ArrayList<StoryItem>();
        String str = readAsset(assetFileName, ctx);
        // A missing or unreadable asset makes readAsset return null, and split then throws
        // NullPointerException. Worked example: "A\t\r\n#####x\r\n##__@@__##\r\nB#####y" gives two
        // items, with titles "A" and "B" and contents "x\r\n" and "y\r\n".
        String[] arr = str.split("##__@@__##");

        for (int i = 0; i < arr.length; i++) {
            String item = arr[i];
            String title, content;

            // Removes only the first CRLF, which is the one left right after the separator, as in
            // "\r\nB#####y" in the example.
            if (item.startsWith("\r\n")) {
                item = item.replaceFirst("\r\n", "");
            }

            // Guarantees that text follows "#####". For "B#####", split would drop the trailing
            // empty string and index 1 would not exist, while "B#####\r\n" gives content "\r\n".
            if (!item.endsWith("\r\n")) {
                item += "\r\n";
            }

            // An item with no "#####" gives a one-element array, so titleAndContent[1] throws
            // ArrayIndexOutOfBoundsException. A second "#####" cuts the content at that point,
            // because only index 1 is read.
            String[] titleAndContent = item.split("#####");

            // Both branches drop CRLF from the title, and the tab branch also removes tabs. In the
            // example, "A\t\r\n" therefore becomes "A".
            if (titleAndContent[0].contains("\t")) {
                title = titleAndContent[0].replace("\t", "");
                title = title.replace("\r\n", "");
            } else {
                title = titleAndContent[0].replace("\r\n", "");
            }


            content = titleAndContent[1];

            items.add(new StoryItem(title, content));
        }

        return items;
    }
}
