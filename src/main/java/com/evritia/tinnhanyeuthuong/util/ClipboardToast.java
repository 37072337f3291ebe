/*
 * Shows a long-duration custom toast at the bottom centre of the screen, with the given text
 * beside a randomly chosen image and an animated hand image. It only builds and shows the view; it
 * writes nothing to the clipboard itself.
 */
package com.evritia.tinnhanyeuthuong.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evritia.tinnhanyeuthuong.R;

import java.util.Random;

public class ClipboardToast {
    public static void showCopyToast(final Context context, final String textToCopy) {

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.custom_toast_copy_clipboard, null);

        final ImageView ivRightHand = layout.findViewById(R.id.ivRightHand);
        final ImageView ivDroidToast = layout.findViewById(R.id.ivDroidToast);
        final TextView tvToastCopy = (TextView) layout.findViewById(R.id.tvToastCopy);
        tvToastCopy.setText(textToCopy);

        final TypedArray imgs = context.getResources().obtainTypedArray(R.array.img_droid_toast);
        final Random rand = new Random();
        // nextInt(length) picks an index from 0 to length-1, so a 3-entry array gives 0, 1 or 2;
        // -1 is the fallback if the entry is not a resource.
        ivDroidToast.setBackgroundResource(imgs.getResourceId(rand.nextInt(imgs.length()), -1));
        // The TypedArray is released once the id has been read and is not used after this.
        imgs.recycle();

        ivRightHand.setAnimation(AnimationUtils.loadAnimation(context, R.anim.retorehandrobo_toast_left2));

        final Toast toast = new Toast(context);

        toast.setView(layout);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
