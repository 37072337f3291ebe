/*
 * Row adapter for a list of Favorite messages, built on base class b with a scroll listener d
 * supplied by the caller. For each row, b checks FavoriteDatabase to pick the favorite button
 * image. It then attaches four handlers: remove from favorites, send by SMS through a choice
 * dialog, copy to the clipboard, and share. The dialog sends the text either unchanged or after
 * RemoveAccent.removeAccent. Inflation, database access, clipboard, sharing and the dialog all use
 * the constructor's context.
 */
package com.evritia.tinnhanyeuthuong.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.b;
import com.a.a.d;
import com.evritia.tinnhanyeuthuong.R;
import com.evritia.tinnhanyeuthuong.favorite.Favorite;
import com.evritia.tinnhanyeuthuong.favorite.FavoriteDatabase;
import com.evritia.tinnhanyeuthuong.model.Clipboard;
import com.evritia.tinnhanyeuthuong.util.ClipboardToast;
import com.evritia.tinnhanyeuthuong.util.RemoveAccent;
import com.evritia.tinnhanyeuthuong.util.ShareHelper;
import com.evritia.tinnhanyeuthuong.util.SmsSender;

import java.util.List;

public class ListSmsAdapter extends b {
    private Context context;

    private List<Favorite> smsList;

    /**
     * Passes the list and listener to b and also keeps the list here, so smsList.get(position)
     * reads the same entries.
     */
    public ListSmsAdapter(Context context, d scrollListener, List<Favorite> smsList) {
        super(context, scrollListener, smsList);
        this.context = context;
        this.smsList = smsList;
    }

    /**
     * Replaced with a new FavoriteDatabase on every row bind. Click handlers read this field when
     * they run, so they use whichever instance was created last.
     */
    FavoriteDatabase favorites;

    // Builds the row view for the given position
    @Override
    protected View b(final int position, View row, ViewGroup parent) {
        favorites = new FavoriteDatabase(context);

        final SmsRowHolder smsRowHolder;

        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.row_list_sms, parent, false);

            smsRowHolder = new SmsRowHolder();
            smsRowHolder.text = (TextView) row.findViewById(R.id.row_text_message);

            row.setTag(smsRowHolder);
        } else {
            smsRowHolder = (SmsRowHolder) row.getTag();
        }

        Favorite smsItem = smsList.get(position);

        final String message = smsItem.getTextMessage();
        final String cateId = smsItem.getCateId();
        // The stored position is a String. A non-numeric value makes parseInt throw
        // NumberFormatException and the row cannot be built.
        final int pos = Integer.parseInt(smsItem.getPosition());

        smsRowHolder.text.setText(message);

        // Button Favorite
        smsRowHolder.sendButton = (Button) row.findViewById(R.id.btnSms_ItemRow);
        // The buttons are looked up and their listeners reassigned on every bind. This keeps a
        // recycled row from holding handlers that captured a previous item's message, cateId or
        // pos.
        smsRowHolder.favoriteButton = (Button) row.findViewById(R.id.btnFavoriteItemRow);

        // A match for this cateId and pos shows btn_favorite_unpress. No match shows
        // btn_favorite_press, the same image the remove handler sets.
        if (favorites.findFavorites(cateId + "", pos).size() != 0) {
            smsRowHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_unpress);
        } else {
            smsRowHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_press);
        }

        // Clicking only removes: the Favorite rebuilt from cateId, pos and message goes to
        // removeFavorite, and no branch adds it back.
        smsRowHolder.favoriteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Thu phat CATE AND POS", "cateID: " + cateId + "  pos: " + pos);
                smsRowHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_press);
                favorites.removeFavorite(new Favorite(cateId + "", pos + "", message));
            }
        });
        // Event
        smsRowHolder.sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smsRowHolder.sendButton.setBackgroundResource(R.drawable.btnsms);
                showSmsTypeDialog(context, message);
            }
        });

        // Button Copy
        smsRowHolder.copyButton = (Button) row.findViewById(R.id.btnCopy_ItemRow);
        smsRowHolder.copyButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Clipboard.copy(context, message);
                String toast = context.getResources().getString(R.string.toast);
                ClipboardToast.showCopyToast(context, toast);
            }
        });

        // Button Share
        smsRowHolder.shareButton = (Button) row.findViewById(R.id.btnShare_ItemRow);
        smsRowHolder.shareButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareHelper.share(context, message);
            }
        });

        return row;
    }

    /**
     * The context parameter is ignored; the dialog and both sends use the adapter's context field.
     */
    private void showSmsTypeDialog(Context context, final String message) {
        final Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_choose_sms_type);

        ImageView btn_close_dialog = (ImageView) dialog.findViewById(R.id.btn_close_dialog);
        TextView tv_tin_nhan_co_dau = (TextView) dialog.findViewById(R.id.tv_tin_nhan_co_dau);
        TextView tv_tin_nhan_khong_dau = (TextView) dialog.findViewById(R.id.tv_tin_nhan_khong_dau);

        btn_close_dialog.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_tin_nhan_co_dau.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SmsSender.send(ListSmsAdapter.this.context, message);
                dialog.dismiss();
            }
        });
        tv_tin_nhan_khong_dau.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both choices dismiss the dialog after SmsSender.send. This one sends the
                // removeAccent output instead of the raw message.
                String noAccentMessage = RemoveAccent.removeAccent(message);

                SmsSender.send(ListSmsAdapter.this.context, noAccentMessage);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only text is filled in when a row is created. The four button fields are reassigned during
     * every bind.
     */
    static class SmsRowHolder {
        TextView text;

        Button sendButton;
        Button copyButton;
        Button shareButton;
        Button favoriteButton;
    }
}
