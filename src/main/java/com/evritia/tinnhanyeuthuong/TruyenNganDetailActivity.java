/*
 * Displays one story whose title and content arrive as the "title" and "content" string extras.
 * The story is framed by a StartApp slider, an AdMob banner and the heat_beat animation. The
 * banner is loaded in onCreate and released in onDestroy.
 */
package com.evritia.tinnhanyeuthuong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class TruyenNganDetailActivity extends Activity {
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truyen_ngan_hay_detail);
        StartAppAd.showSlider(this);

        //ADMOB
        adView = (AdView) findViewById(R.id.adViewTruyenNgan);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Intent intent = getIntent();

        String title = intent.getStringExtra("title");

        // These keys must match what the launching screen puts in the Intent. A missing key makes
        // getStringExtra return null.
        String content = intent.getStringExtra("content");
        TextView tv_truyen_ngan_title = (TextView) findViewById(R.id.tv_truyen_ngan_title);
        TextView tv_truyen_ngan_content = (TextView) findViewById(R.id.tv_truyen_ngan_content);
        tv_truyen_ngan_title.setText(title);
        tv_truyen_ngan_content.setText(content);

        Animation in_anim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.heat_beat);

        ImageView heat_beat = (ImageView) findViewById(R.id.heat_beat);

        heat_beat.setAnimation(in_anim);
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before super.onDestroy. adView is assigned in onCreate, so it is set
        // when this runs.
        adView.destroy();
        super.onDestroy();
    }
}
