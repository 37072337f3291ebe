/*
 * Chooses the list's data from the launch intent: with "subIdListSms" it opens the bundled SMS
 * database and reads one category, and without it it reads the saved favorites. Either way, one
 * scroll listener is attached to the list view and, on non-legacy Android, is also handed to the
 * adapter. Legacy versions get the simpler adapters instead.
 */
package com.evritia.tinnhanyeuthuong;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.a.a.d;
import com.startapp.android.publish.StartAppAd;
import com.evritia.tinnhanyeuthuong.adapter.FavoriteSmsAdapter;
import com.evritia.tinnhanyeuthuong.adapter.ListSmsAdapter;
import com.evritia.tinnhanyeuthuong.adapter.SmsAdapter;
import com.evritia.tinnhanyeuthuong.adapter.SmsArrayAdapter;
import com.evritia.tinnhanyeuthuong.favorite.Favorite;
import com.evritia.tinnhanyeuthuong.favorite.FavoriteDatabase;
import com.evritia.tinnhanyeuthuong.model.TextMessage;
import com.evritia.tinnhanyeuthuong.util.AndroidVersion;
import com.evritia.tinnhanyeuthuong.util.SmsDatabase;

import java.io.IOException;
import java.util.List;

/**
 * Lists the messages of the tile given by the "id" and "subIdListSms" extras, or, without
 * "subIdListSms", the saved favorites.
 */
public class ListSmsActivity extends ListActivity {
    /**
     * The running list screen, which the adapters read; their dialogs and shares need an activity.
     */
    public static ListSmsActivity instance;

    /**
     * Category id of the first tile of groups 0, 1 and 2; the tiles after it count on, so the 7, 5
     * and 7 tiles get categories 1 to 19.
     */
    private static final int[] FIRST_CATE_ID = {1, 8, 13};

    /**
     * Created once in onCreate and shared by the list view and the non-legacy adapters.
     */
    private d scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_sms);
        // Assigned before any adapter is built, so it already points at this screen when the rows
        // are drawn.
        instance = this;
        StartAppAd.showSlider(this);

        // Hiệu ứng
        Animation in_anim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.heat_beat);

        ImageView heat_beat = (ImageView) findViewById(R.id.heat_beat);

        heat_beat.setAnimation(in_anim);

        scrollListener = new d();
        getListView().setOnScrollListener(scrollListener);

        Intent intent = getIntent();
        // -1 stands for the favorites path; the favorites entry of MainActivity sends no such
        // extra.
        int subId = intent.getIntExtra("subIdListSms", -1);

        if (subId < 0) {
            List<Favorite> favorites = new FavoriteDatabase(this).getFavorites();

            if (!AndroidVersion.isLegacyAndroid()) {
                setListAdapter(new ListSmsAdapter(this, scrollListener, favorites));
            } else {
                setListAdapter(new SmsArrayAdapter(this, favorites));
            }
            // Returns early, so the SMS database is never prepared or opened for favorites.
            return;
        }

        // Example: subId 1 and id 2 give 8 + 2 = 10. A subId above 2 throws
        // ArrayIndexOutOfBoundsException, and a missing id counts as the group's first tile.
        int cateId = FIRST_CATE_ID[subId] + intent.getIntExtra("id", 0);

        SmsDatabase smsDatabase = new SmsDatabase(this);
        try {
            // Preparation must come before openDatabase. An IOException is rethrown unchecked, so
            // onCreate fails.
            smsDatabase.prepareDatabase(this);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        smsDatabase.openDatabase();
        List<TextMessage> messages = smsDatabase.getTextMessages(cateId);

        if (!AndroidVersion.isLegacyAndroid()) {
            setListAdapter(new FavoriteSmsAdapter(this, scrollListener, messages, cateId));
        } else {
            setListAdapter(new SmsAdapter(this, messages));
        }
    }
}
