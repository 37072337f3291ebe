/*
 * Builds ArrayAdapter rows for text messages with send, copy and share buttons. getView inflates
 * or reuses a row_list_sms view, sets the message text and attaches new listeners that capture
 * that row's text. Send opens a dialog that passes either the original text or its RemoveAccent
 * version to SmsSender. Copy and share go through Clipboard and ShareHelper, and
 * ListSmsActivity.instance hosts the dialog, the sending and the sharing.
 */
package com.evritia.tinnhanyeuthuong.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritia.tinnhanyeuthuong.ListSmsActivity;
import com.evritia.tinnhanyeuthuong.R;
import com.evritia.tinnhanyeuthuong.util.ClipboardToast;
import com.evritia.tinnhanyeuthuong.util.RemoveAccent;
import com.evritia.tinnhanyeuthuong.util.ShareHelper;
import com.evritia.tinnhanyeuthuong.util.SmsSender;
import com.evritia.tinnhanyeuthuong.model.Clipboard;
import com.evritia.tinnhanyeuthuong.model.TextMessage;

import java.util.List;

public class SmsAdapter extends ArrayAdapter<TextMessage> {

    private Context context;
    private List<TextMessage> smsList;

    /**
     * Stored in the row's tag. messageText is found once at inflation, while the button fields are
     * looked up again on each getView call.
     */
    static class SmsViewHolder {

        Button smsButton;

        Button copyButton;

        Button shareButton;

        Button favoriteButton;

        TextView messageText;

    }

    public SmsAdapter(Context context, List<TextMessage> smsList) {
        // Resource id 0 is passed because getView below inflates row_list_sms itself instead of
        // relying on ArrayAdapter's default row.
        super(context, 0, smsList);
        this.context = context;
        this.smsList = smsList;
    }

    /**
     * Reuses convertView when one is given; otherwise it inflates a row and tags it with a new
     * holder. Listeners are replaced on every call, so a recycled row never acts on the message it
     * showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmsViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_list_sms, parent, false);

            holder = new SmsViewHolder();

            holder.messageText = (TextView) convertView.findViewById(R.id.row_text_message);

            convertView.setTag(holder);
        } else {
            holder = (SmsViewHolder) convertView.getTag();
        }

        // The text comes from TextMessage.toString() and is captured by each listener, so later
        // clicks use the message bound here.
        final String text = smsList.get(position).toString();

        holder.messageText.setText(text);

        holder.smsButton = (Button) convertView.findViewById(R.id.btnSms_ItemRow);
        holder.favoriteButton = (Button) convertView.findViewById(R.id.btnFavoriteItemRow);

        // This final copy lets the anonymous listeners capture the holder, which is assigned in
        // two branches above.
        final SmsViewHolder viewHolder = holder;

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

                // Shares through the static ListSmsActivity.instance rather than this adapter's
                // context.
                ShareHelper.share(ListSmsActivity.instance, text);
            }
        });

        return convertView;
    }

    /**
     * Builds a cancelable dialog without a title on ListSmsActivity.instance. The close icon only
     * dismisses it, and each text choice sends first, then dismisses.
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
                // Strips accents with RemoveAccent before sending; the other choice sends the text
                // as it is.
                String smsContentWithoutDaucau = RemoveAccent.removeAccent(text);
                SmsSender.send(ListSmsActivity.instance, smsContentWithoutDaucau);

                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
