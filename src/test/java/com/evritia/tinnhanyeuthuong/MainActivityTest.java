/*
 * Starts the app the way the launcher does and checks where each main-screen entry leads, down to
 * the ListSmsActivity intent that a grid tile sends. launch and tap are package-level helpers that
 * ListSmsActivityTest also uses to reach the favorites list. tap returns the intent the activity
 * asked to start, which Robolectric records instead of starting it.
 */
package com.evritia.tinnhanyeuthuong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app from its launcher intent, as a device does. */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry is not MainActivity, before the screen is
        // built with that intent.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Taps the entry and returns the intent that it started. */
    static Intent tap(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Taking the intent off the activity's queue means each tap's result is read once and in
        // order.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Each group button must send its own subId. The favorites intent must carry no
     * "subIdListSms", which sends ListSmsActivity down its favorites path.
     */
    @Test
    public void eachEntryStartsItsScreen() {
        MainActivity main = launch();

        int[] groups = {R.id.btn_group_0, R.id.btn_group_1, R.id.btn_group_2};
        for (int subId = 0; subId < groups.length; subId++) {
            Intent intent = tap(main, groups[subId]);
            assertEquals(SubCategoriesActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(subId, intent.getIntExtra("subId", -1));
        }
        assertEquals(TruyenNganHayActivity.class.getName(),
                tap(main, R.id.btn_truyen_ngan).getComponent().getClassName());
        Intent favorites = tap(main, R.id.btn_favorites);
        assertEquals(ListSmsActivity.class.getName(), favorites.getComponent().getClassName());
        assertFalse(favorites.hasExtra("subIdListSms"));
    }

    @Test
    public void groupGridShowsItsTilesAndATileOpensItsMessages() {
        MainActivity main = launch();
        int[] groups = {R.id.btn_group_0, R.id.btn_group_1, R.id.btn_group_2};
        // The 7, 5 and 7 tiles fit the gaps in FIRST_CATE_ID: 1 + 7 = 8 and 8 + 5 = 13.
        int[] tileCounts = {7, 5, 7};
        String[] thirdTitles = {"Góc bạn trai", "Thư tình chưa gửi", "Quốc tế phụ nữ 8/3"};

        for (int subId = 0; subId < groups.length; subId++) {
            // Each grid is built from the intent the group button actually sent, so subId is
            // exactly what the real button passes.
            SubCategoriesActivity grid = Robolectric
                    .buildActivity(SubCategoriesActivity.class, tap(main, groups[subId])).setup().get();
            GridView gridView = (GridView) grid.findViewById(R.id.grid_view);
            assertEquals(tileCounts[subId], gridView.getAdapter().getCount());
            View tile = gridView.getAdapter().getView(2, null, gridView);
            assertEquals(thirdTitles[subId], ((TextView) tile.findViewById(R.id.item_text)).getText().toString());

            // Clicking position 2 must send "id" 2 and the group's subId. ListSmsActivity turns
            // these into FIRST_CATE_ID[subId] + 2, that is 3, 10 or 15.
            gridView.performItemClick(null, 2, 2);
            Intent list = shadowOf(grid).getNextStartedActivity();
            assertEquals(ListSmsActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(2, list.getIntExtra("id", -1));
            assertEquals(subId, list.getIntExtra("subIdListSms", -1));
        }
    }
}
