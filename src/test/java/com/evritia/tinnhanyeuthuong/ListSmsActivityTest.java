/*
 * Drives ListSmsActivity under Robolectric with real intents and the bundled SMS data, then checks
 * the rows and what each row button does: the texts for each tile, the send dialog, copy, share
 * and the favorite toggle. openTile builds a ready screen, and row asks the adapter for a fresh
 * view on every call, so a view shows what the adapter holds now. Favorites marked on one screen
 * are read back through FavoriteDatabase or through a second screen.
 */
package com.evritia.tinnhanyeuthuong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evritia.tinnhanyeuthuong.favorite.FavoriteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ListSmsActivityTest {
    static final String FIRST_MESSAGE =
            "Em ơi, em có biết vì sao anh hay ăn kẹo không? Vì thiếu em nên đời anh nhạt quá!";

    /**
     * Runs before each test; mkdirs leaves an existing folder as it is.
     */
    @Before
    public void createDatabaseFolder() {
        // A device has this folder; SmsDatabase copies the asset into it.
        new File("/data/data/com.evritia.tinnhanyeuthuong/databases/").mkdirs();
    }

    /**
     * Sends the same extras that the group grid sends. setup() runs the activity through create,
     * start and resume, so the adapter is already set on return.
     */
    static ListSmsActivity openTile(int subId, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListSmsActivity.class)
                .putExtra("id", id).putExtra("subIdListSms", subId);
        return Robolectric.buildActivity(ListSmsActivity.class, intent).setup().get();
    }

    /**
     * A null convertView makes the adapter build a new row, so each call reflects the adapter's
     * current data rather than a recycled view.
     */
    static View row(ListSmsActivity activity, int position) {
        ListView list = activity.getListView();
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.row_text_message)).getText().toString();
    }

    /**
     * Gives the drawable resource id that the button's background came from, which is how the
     * favorite state is read.
     */
    static int background(View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /**
     * Covers one tile per group: (0,0) is category 1 with three messages, (1,2) is 8 + 2 = 10 with
     * two, and (2,6) is 13 + 6 = 19, the last category.
     */
    @Test
    public void eachTileListsItsOwnCategory() {
        ListSmsActivity first = openTile(0, 0);
        assertEquals(3, first.getListAdapter().getCount());
        assertEquals(FIRST_MESSAGE, rowText(row(first, 0)));

        ListSmsActivity letters = openTile(1, 2);
        assertEquals(2, letters.getListAdapter().getCount());
        assertEquals("Có những lời anh viết ra rồi lại cất đi, vì sợ em không đọc.", rowText(row(letters, 0)));

        ListSmsActivity last = openTile(2, 6);
        assertEquals("Chúc em thi thật tốt, đạt kết quả như mong đợi!", rowText(row(last, 0)));
    }

    /**
     * Both dialog choices are tried on the same row: the first must send the text as written, and
     * the second must send it with the diacritics stripped.
     */
    @Test
    public void sendDialogStartsSmsAsWrittenOrWithoutAccents() {
        ListSmsActivity activity = openTile(0, 0);
        View row = row(activity, 0);
        int[] choices = {R.id.tv_tin_nhan_co_dau, R.id.tv_tin_nhan_khong_dau};
        String[] bodies = {FIRST_MESSAGE,
                "Em oi, em co biet vi sao anh hay an keo khong? Vi thieu em nen doi anh nhat qua!"};

        for (int i = 0; i < choices.length; i++) {
            // The dialog is opened again on each pass, since picking a choice closes it, as the
            // last assertion checks.
            row.findViewById(R.id.btnSms_ItemRow).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(choices[i]).performClick();

            // getNextStartedActivity removes the intent it returns, so the second pass sees only
            // its own SMS intent.
            Intent sms = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, sms.getAction());
            assertEquals("smsto", sms.getData().getScheme());
            assertEquals(bodies[i], sms.getStringExtra("sms_body"));
            assertEquals(false, dialog.isShowing());
        }
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndShowsTheToast() {
        ListSmsActivity activity = openTile(0, 0);
        row(activity, 0).findViewById(R.id.btnCopy_ItemRow).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads back through the newer ClipboardManager; the text set through the older API
        // appears as the primary clip's first item.
        assertEquals(FIRST_MESSAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        // The toast uses a custom view, so its text is read from tvToastCopy.
        assertEquals(activity.getString(R.string.toast),
                ((TextView) toast.getView().findViewById(R.id.tvToastCopy)).getText().toString());
    }

    @Test
    public void shareHandsTheTextToTheShareSheet() {
        ListSmsActivity activity = openTile(0, 0);
        row(activity, 0).findViewById(R.id.btnShare_ItemRow).performClick();

        // The started intent is the chooser, and the SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(FIRST_MESSAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Row 1 of this tile starts unmarked (btn_favorite_press). The first click makes
     * findFavorites("1", 1) go from zero to one match and swaps the background, and the second
     * click undoes both.
     */
    @Test
    public void favoriteButtonMarksAndUnmarksTheRow() {
        ListSmsActivity activity = openTile(0, 0);
        FavoriteDatabase favorites = new FavoriteDatabase(activity);
        View button = row(activity, 1).findViewById(R.id.btnFavoriteItemRow);
        assertEquals(R.drawable.btn_favorite_press, background(button));

        button.performClick();
        assertEquals(1, favorites.findFavorites("1", 1).size());
        assertEquals(R.drawable.btn_favorite_unpress, background(button));
        // A newly built view of the same row confirms that the mark is stored, not only drawn on
        // the clicked button.
        assertEquals(R.drawable.btn_favorite_unpress, background(row(activity, 1).findViewById(R.id.btnFavoriteItemRow)));

        button.performClick();
        assertEquals(0, favorites.findFavorites("1", 1).size());
        assertEquals(R.drawable.btn_favorite_press, background(button));
    }

    /**
     * Marks the second message of category 10, then opens the favorites screen through the real
     * MainActivity entry. The expected count of 1 relies on no favorites surviving from other
     * tests.
     */
    @Test
    public void favoritesListShowsTheMarkedMessagesAndUnmarkingRemovesThem() {
        ListSmsActivity tile = openTile(1, 2);
        row(tile, 1).findViewById(R.id.btnFavoriteItemRow).performClick();

        // Reuses MainActivityTest's helpers, so the intent carries exactly what the favorites
        // button sends.
        Intent intent = MainActivityTest.tap(MainActivityTest.launch(), R.id.btn_favorites);
        ListSmsActivity favoritesList = Robolectric.buildActivity(ListSmsActivity.class, intent).setup().get();
        assertEquals(1, favoritesList.getListAdapter().getCount());
        View row = row(favoritesList, 0);
        assertEquals("Bức thư này có lẽ sẽ chẳng bao giờ đến tay em, nhưng anh vẫn muốn viết.", rowText(row));
        // On the favorites list the row shows as marked, and clicking it deletes the favorite from
        // the database.
        assertEquals(R.drawable.btn_favorite_unpress, background(row.findViewById(R.id.btnFavoriteItemRow)));

        row.findViewById(R.id.btnFavoriteItemRow).performClick();
        assertEquals(0, new FavoriteDatabase(favoritesList).getFavorites().size());
    }
}
