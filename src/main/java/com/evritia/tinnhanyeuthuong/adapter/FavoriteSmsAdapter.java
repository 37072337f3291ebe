/*
 * Builds list rows for text messages, each with send, copy, share and favorite buttons. The row
 * method inflates or reuses a row_list_sms view and binds the message text. It then looks up the
 * buttons and attaches fresh listeners that capture that row's text and position. The favorite
 * button reads and writes a FavoriteDatabase keyed by the adapter's category id and the row
 * position, and sets its icon from what it finds. The send button opens a dialog whose choices
 * pass either the original text or its RemoveAccent version to SmsSender.
 */
package com.evritia.tinnhanyeuthuong.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritia.tinnhanyeuthuong.ListSmsActivity;
import com.evritia.tinnhanyeuthuong.R;
import com.evritia.tinnhanyeuthuong.favorite.Favorite;
import com.evritia.tinnhanyeuthuong.favorite.FavoriteDatabase;
import com.evritia.tinnhanyeuthuong.util.ClipboardToast;
import com.evritia.tinnhanyeuthuong.util.RemoveAccent;
import com.evritia.tinnhanyeuthuong.util.ShareHelper;
import com.evritia.tinnhanyeuthuong.util.SmsSender;
import com.evritia.tinnhanyeuthuong.model.Clipboard;
import com.evritia.tinnhanyeuthuong.model.TextMessage;

import java.util.List;

/**
 * Message rows like SmsAdapter, plus a favorite toggle whose state is stored under the category id
 * and the row position.
 */
public class FavoriteSmsAdapter extends com.a.a.b {

    private Context context;
    private List<TextMessage> smsList;

    /**
     * A new FavoriteDatabase replaces this at the start of every row bind. The favorite listener
     * reads the field only when clicked, so it uses the most recently created instance.
     */
    FavoriteDatabase favoriteDatabase;

    /**
     * Turned into a string with "" + cateId, this is the first half of every favorite key the
     * adapter reads or writes.
     */
    private int cateId;

    /**
     * Cached in the row view's tag. Only messageText is found once, when the row is inflated; the
     * button fields are looked up again on every bind.
     */
    static class FavoriteSmsViewHolder {

        Button smsButton;

        Button copyButton;

        Button shareButton;

        Button favoriteButton;

        TextView messageText;

    }

    /**
     * Keeps the same list reference it hands to the superclass, so rows are read from the list the
     * caller passed in.
     */
    public FavoriteSmsAdapter(Context context, com.a.a.d listener, List<TextMessage> list, int cateId) {
        super(context, listener, list);

        this.context = context;
        this.smsList = list;
        this.cateId = cateId;
    }

    /**
     * Reuses convertView when one is given; otherwise it inflates row_list_sms and tags it with a
     * new holder. It then sets the text, the favorite icon and all four click listeners. Listeners
     * are set on every call, so a reused view never keeps the text or position of the row it
     * showed before.
     */
    @Override
    protected View b(final int position, View convertView, ViewGroup parent) {
        favoriteDatabase = new FavoriteDatabase(context);

        FavoriteSmsViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_list_sms, parent, false);

            holder = new FavoriteSmsViewHolder();

            holder.messageText = (TextView) convertView.findViewById(R.id.row_text_message);

            convertView.setTag(holder);
        } else {
            holder = (FavoriteSmsViewHolder) convertView.getTag();
        }

        // Read once here and captured by every listener below, so a click acts on the message
        // shown when the row was bound.
        final String text = smsList.get(position).toString();

        holder.messageText.setText(text);

        holder.smsButton = (Button) convertView.findViewById(R.id.btnSms_ItemRow);
        holder.favoriteButton = (Button) convertView.findViewById(R.id.btnFavoriteItemRow);

        // Favorites are keyed by category id and position, not by text. If smsList is reordered, a
        // stored favorite applies to whatever message then holds that position.
        List<Favorite> favorites = favoriteDatabase.findFavorites("" + cateId, position);

        // Any stored entry for this key shows btn_favorite_unpress, and no entry shows
        // btn_favorite_press; the click handler uses the same mapping. Example: with cateId 3,
        // position 7 and one saved Favorite("3", "7", text), the row shows the unpress icon.
        if (favorites.size() != 0) {
            holder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_unpress);
        } else {
            holder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_press);
        }

        // Captured locals must be final or effectively final, and holder is assigned more than
        // once, so the listeners use this final copy.
        final FavoriteSmsViewHolder viewHolder = holder;

        // Toggles this message in the favorites stored for the current list
        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("B value", text);

                // Queried again at click time, so the toggle follows what is stored rather than
                // the icon currently shown.
                List<Favorite> favorites = favoriteDatabase.findFavorites("" + cateId, position);

                if (favorites.size() == 0) {
                    // Saved with "" + cateId and "" + position, the same key findFavorites is
                    // queried with above.
                    favoriteDatabase.addFavorite(new Favorite("" + cateId, "" + position, text));
                    viewHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_unpress);
                } else if (favorites.size() != 0) {
                    favoriteDatabase.removeFavorite(new Favorite("" + cateId, "" + position, text));
                    viewHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_press);
                }
            }
        });

        holder.smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.smsButton.setBackgroundResource(R.drawable.btnsms);
                showTypeDialog(context, text);
            }
        });

        holder.copyButton = (Button) convertView.findViewById(R.id.btnCopy_ItemRow);

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clipboard.copy(context, text);

                String toastMessage = context.getResources().getString(R.string.toast);
                ClipboardToast.showCopyToast(context, toastMessage);
            }
        });

        holder.shareButton = (Button) convertView.findViewById(R.id.btnShare_ItemRow);

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares through the static ListSmsActivity.instance, not the adapter's context.
                ShareHelper.share(ListSmsActivity.instance, text);
            }
        });

        return convertView;
    }

    /**
     * Opens a cancelable, untitled dialog on ListSmsActivity.instance. The close icon only
     * dismisses it; each text choice sends first, then dismisses.
     */
    private void showTypeDialog(Context context, final String text) {

        final Dialog dialog = new Dialog(ListSmsActivity.instance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_choose_sms_type);

        ImageView btnCloseDialog = (ImageView) dialog.findViewById(R.id.btn_close_dialog);
        TextView tv_co_dau = (TextView) dialog.findViewById(R.id.tv_tin_nhan_co_dau);
        TextView tv_khong_dau = (TextView) dialog.findViewById(R.id.tv_tin_nhan_khong_dau);

        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_co_dau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmsSender.send(ListSmsActivity.instance, text);
                dialog.dismiss();
            }
        });

        tv_khong_dau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text after RemoveAccent.removeAccent, while the other choice sends it
                // unchanged.
                String smsContentWithoutDaucau = RemoveAccent.removeAccent(text);
                SmsSender.send(ListSmsActivity.instance, smsContentWithoutDaucau);

                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
