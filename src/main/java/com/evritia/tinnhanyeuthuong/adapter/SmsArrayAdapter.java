/*
 * ArrayAdapter over Favorite messages whose rows offer remove-from-favorites, SMS send, copy and
 * share. getView inflates row_list_sms, checks FavoriteDatabase to choose the favorite button
 * image, and rebinds every button handler to the current item. Copy uses the adapter's context.
 * Share, the send dialog and both sends go through the static ListSmsActivity.instance, so those
 * actions depend on that field holding an activity when the buttons are clicked.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritia.tinnhanyeuthuong.ListSmsActivity;
import com.evritia.tinnhanyeuthuong.R;
import com.evritia.tinnhanyeuthuong.favorite.Favorite;
import com.evritia.tinnhanyeuthuong.favorite.FavoriteDatabase;
import com.evritia.tinnhanyeuthuong.model.Clipboard;
import com.evritia.tinnhanyeuthuong.util.ClipboardToast;
import com.evritia.tinnhanyeuthuong.util.RemoveAccent;
import com.evritia.tinnhanyeuthuong.util.ShareHelper;
import com.evritia.tinnhanyeuthuong.util.SmsSender;

import java.util.List;

public class SmsArrayAdapter extends ArrayAdapter<Favorite> {
    private Context context;

    private List<Favorite> smsList;

    public SmsArrayAdapter(Context context, List<Favorite> smsList) {
        // Resource id 0 is given to ArrayAdapter because getView is overridden and inflates
        // row_list_sms itself.
        super(context, 0, smsList);
        this.context = context;
        // Same list object as the one given to super, so smsList.get(position) stays in step with
        // the adapter's count.
        this.smsList = smsList;
    }

    /**
     * Reassigned on every getView call. Click handlers read it when they run, so they use the most
     * recently created FavoriteDatabase.
     */
    FavoriteDatabase favorites;

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        favorites = new FavoriteDatabase(context);

        final SmsRowViewHolder smsRowHolder;

        // Cache Views
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.row_list_sms, parent, false);

            smsRowHolder = new SmsRowViewHolder();
            smsRowHolder.text = (TextView) row.findViewById(R.id.row_text_message);

            row.setTag(smsRowHolder);
        } else {
            smsRowHolder = (SmsRowViewHolder) row.getTag();
        }

        Favorite smsItem = smsList.get(position);
        final String message = smsItem.getTextMessage();
        final String cateId = smsItem.getCateId();
        // A non-numeric stored position makes parseInt throw NumberFormatException while the row
        // is being bound.
        final int pos = Integer.parseInt(smsItem.getPosition());

        smsRowHolder.text.setText(message);

        // Button Favorite
        smsRowHolder.sendButton = (Button) row.findViewById(R.id.btnSms_ItemRow);
        // Buttons are looked up and given fresh listeners on each bind, so recycled rows act on
        // the current item's message, cateId and pos.
        smsRowHolder.favoriteButton = (Button) row.findViewById(R.id.btnFavoriteItemRow);

        // Found in the database shows btn_favorite_unpress. Not found shows btn_favorite_press,
        // the image the remove handler also sets.
        if (favorites.findFavorites(cateId + "", pos).size() != 0) {
            smsRowHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_unpress);
        } else {
            smsRowHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_press);
        }

        // This handler only removes the matching Favorite. It has no branch that adds one back.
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
                // Switches the send button background to btnsms before opening the dialog. Nothing
                // here restores the previous image.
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
                // Share uses the static ListSmsActivity.instance rather than context, so it
                // depends on that field at click time.
                ShareHelper.share(ListSmsActivity.instance, message);
            }
        });

        return row;
    }

    /**
     * The context parameter is not used. The dialog and both sends go through
     * ListSmsActivity.instance.
     */
    private void showSmsTypeDialog(Context context, final String message) {
        final Dialog dialog = new Dialog(ListSmsActivity.instance);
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
                SmsSender.send(ListSmsActivity.instance, message);
                dialog.dismiss();
            }
        });
        tv_tin_nhan_khong_dau.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the removeAccent output instead of the raw message. Like the other option,
                // it dismisses the dialog after sending.
                String noAccentMessage = RemoveAccent.removeAccent(message);

                SmsSender.send(ListSmsActivity.instance, noAccentMessage);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only text is set when a row is inflated. The button fields are filled during every bind.
     */
    static class SmsRowViewHolder {
        TextView text;

        Button sendButton;
        Button copyButton;
        Button shareButton;
        Button favoriteButton;
    }
}
