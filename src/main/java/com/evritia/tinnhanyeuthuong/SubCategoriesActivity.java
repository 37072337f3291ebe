/*
 * Shows a grid of message subcategories chosen by the integer "subId" extra, and opens the message
 * list for a tapped tile. onCreate decodes a fixed set of drawables for that subId into
 * CategoryItem objects and hands the list to CategoryAdapter for the grid. It then wires a click
 * listener that forwards the tile position together with subId to ListSmsActivity. A StartApp
 * slider and the heat_beat animation are set up before the grid. The adapter field is assigned
 * unconditionally in onCreate, which onBackPressed relies on.
 */
package com.evritia.tinnhanyeuthuong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.startapp.android.publish.StartAppAd;
import com.evritia.tinnhanyeuthuong.adapter.CategoryAdapter;
import com.evritia.tinnhanyeuthuong.adapter.CategoryItem;

import java.util.ArrayList;

public class SubCategoriesActivity extends Activity {
    GridView gridView;

    CategoryAdapter adapter;

    /**
     * Backing list for the grid. It is passed by reference to CategoryAdapter, so its order is the
     * grid order and each index becomes the "id" extra sent on a tap.
     */
    ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategories);

        StartAppAd.showSlider(this);
        // Hiệu ứng
        Animation in_anim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.heat_beat);

        ImageView heat_beat = (ImageView) findViewById(R.id.heat_beat);

        heat_beat.setAnimation(in_anim);

        Intent intent = getIntent();
        // Falls back to 6 when the extra is missing. The switch below only matches 0, 1 and 2, so
        // 6 or any other value leaves categories empty and the grid shows no tiles.
        final int subId = intent.getIntExtra("subId", 6);

        // Declared uninitialised because each case assigns only the bitmaps it uses: case 1 fills
        // five, and cases 0 and 2 fill seven.
        Bitmap bmp1, bmp2, bmp3, bmp4, bmp5, bmp6, bmp7;

        // Worked example: subId 1 yields five tiles at positions 0 to 4, so a tap on "Tỏ tình"
        // sends id 3 with subIdListSms 1. Every bitmap here is decoded synchronously inside
        // onCreate, before the grid gets its adapter.
        switch (subId) {
            case 0:
                bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.choci_ban_gai_icon);
                bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.tam_hon_ban_gai);
                bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.goc_ban_trai);
                bmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.nghe_thuat_tinh_yeu);
                bmp5 = BitmapFactory.decodeResource(getResources(), R.drawable.chuc_be_ngu_ngon);
                bmp6 = BitmapFactory.decodeResource(getResources(), R.drawable.tin_nhan_vui);
                bmp7 = BitmapFactory.decodeResource(getResources(), R.drawable.tin_nhan_ky_tu_dep);

                categories.add(new CategoryItem(bmp1, "Chọc vui bạn gái"));
                categories.add(new CategoryItem(bmp2, "Tâm hồn bạn gái"));
                categories.add(new CategoryItem(bmp3, "Góc bạn trai"));
                categories.add(new CategoryItem(bmp4, "Nghệ thuật tình yêu"));
                categories.add(new CategoryItem(bmp5, "Chúc bé ngủ ngon"));
                categories.add(new CategoryItem(bmp6, "Tin nhắn vui"));
                categories.add(new CategoryItem(bmp7, "Tin nhắn ký tự"));
                break;
            case 1:
                bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.to_tinh_bang_thu);
                bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.thu_gui_em_yeuu);
                bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.thu_tinh_chua_gui);
                bmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.to_tinh);
                bmp5 = BitmapFactory.decodeResource(getResources(), R.drawable.danh_ngon_tinh_yeu);

                categories.add(new CategoryItem(bmp1, "Tỏ tình bằng thư"));
                categories.add(new CategoryItem(bmp2, "Thư gửi em yêu"));
                categories.add(new CategoryItem(bmp3, "Thư tình chưa gửi"));
                categories.add(new CategoryItem(bmp4, "Tỏ tình"));
                categories.add(new CategoryItem(bmp5, "Danh ngôn tình yêu"));
                break;
            case 2:
                bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.chao_don_ngay_moi);
                bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.chuc_sinh_nhat);
                bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.chuc_8_3);
                bmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.chuc_20_11_icon);
                bmp5 = BitmapFactory.decodeResource(getResources(), R.drawable.chuc_mung_nam_moi);
                bmp6 = BitmapFactory.decodeResource(getResources(), R.drawable.chuc_giang_sinh);
                bmp7 = BitmapFactory.decodeResource(getResources(), R.drawable.chuc_thi_tot);

                categories.add(new CategoryItem(bmp1, "Chào đón ngày mới"));
                categories.add(new CategoryItem(bmp2, "Chúc mừng sinh nhật"));
                categories.add(new CategoryItem(bmp3, "Quốc tế phụ nữ 8/3"));
                categories.add(new CategoryItem(bmp4, "Nhà giáo Việt Nam"));
                categories.add(new CategoryItem(bmp5, "Chúc mừng năm mới"));
                categories.add(new CategoryItem(bmp6, "Giáng sinh an lành"));
                categories.add(new CategoryItem(bmp7, "Chúc thi tốt"));


                break;
        }

        gridView = (GridView) findViewById(R.id.grid_view);
        // row_grid is the cell layout CategoryAdapter inflates. The same categories object is also
        // kept in the adapter's items field, so both refer to one list.
        adapter = new CategoryAdapter(this, R.layout.row_grid, categories);

        //set the adapter
        gridView.setAdapter(adapter);

        // position is the index into categories. subId can be read inside the listener because it
        // was declared final.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ListSmsActivity.class);
                intent.putExtra("id", position);
                intent.putExtra("subIdListSms", subId);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the default back handling. adapter cannot be null here because onCreate
        // assigns it without a condition.
        adapter.notifyDataSetChanged();
    }
}
