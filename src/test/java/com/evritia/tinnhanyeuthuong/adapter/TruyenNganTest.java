/*
 * Covers the short-stories path: from the main button to the list of three stories, then to the
 * reading screen. The row's content must be free of markup, and the reading screen must show the
 * same title and text that the row showed. loadStories is also called directly to check that it
 * trims titles but leaves content as read.
 */
package com.evritia.tinnhanyeuthuong.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evritia.tinnhanyeuthuong.MainActivity;
import com.evritia.tinnhanyeuthuong.R;
import com.evritia.tinnhanyeuthuong.TruyenNganDetailActivity;
import com.evritia.tinnhanyeuthuong.TruyenNganHayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TruyenNganTest {

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheStoriesAndARowOpensItsReadingScreen() {
        // Built without an intent, unlike MainActivityTest.launch, since only the stories button
        // is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_truyen_ngan).performClick();
        TruyenNganHayActivity stories = Robolectric
                .buildActivity(TruyenNganHayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ListView list = stories.getListView();
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Hai ly cà phê", text(row, R.id.title_truyen_ngan));
        String content = text(row, R.id.content_truyen_ngan);
        assertTrue(content.startsWith("Sáng nào anh cũng gọi hai ly cà phê"));
        // No "<" means the row shows rendered text, not the raw tags that the stored content
        // carries.
        assertFalse(content.contains("<"));

        row.findViewById(R.id.linerLayout_row_list_truyen_ngan).performClick();
        // Read from the application's record of started intents, not from the stories activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TruyenNganDetailActivity detail = Robolectric
                .buildActivity(TruyenNganDetailActivity.class, intent).setup().get();
        assertEquals("Hai ly cà phê", text(detail.getWindow().getDecorView(), R.id.tv_truyen_ngan_title));
        // The reading screen's text must equal the row's already stripped text.
        assertEquals(content, text(detail.getWindow().getDecorView(), R.id.tv_truyen_ngan_content));
    }

    /**
     * Both titles come back without the leading line break and tabs. Item 1's content keeps its
     * leading "\r\n" and tab, so only titles are trimmed.
     */
    @Test
    public void loadStoriesDropsTheLeadingLineBreakAndTabsOfTheTitleOnly() {
        List<StoryItem> items = TruyenNganHayActivity.loadStories("truyen_ngan_data.txt",
                RuntimeEnvironment.getApplication());

        assertEquals("Chiếc ô màu xanh", items.get(0).title);
        assertEquals("Lá thư cuối cùng", items.get(1).title);
        assertTrue(items.get(1).content.startsWith("\r\n<p>\tAnh viết cho em"));
    }
}
