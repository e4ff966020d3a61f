/*
 * Shows a non-cancelable privacy consent dialog whose two text blocks contain clickable labels for
 * three agreement pages, and reports the user's choice through IListener. Cancel dismisses and
 * reports false; confirm is ignored until the checkbox is checked, then dismisses and reports
 * true. getAutoText and getAutoSecondaryText each build spanned text from a string resource and
 * the same three labels, routing taps to handlerFindStr, which matches the tapped label by
 * position and opens PrivacyActivity with the matching PrivacyUrlType. show widens, centres and
 * fullscreens the window once displayed.
 */
package com.lanrania.dinosaur.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.h5.entity.PrivacyUrlType;
import com.lanrania.dinosaur.ui.user.PrivacyActivity;
import com.lanrania.dinosaur.utils.SpanTextUtil;

public class PrivacyAgreementDialog extends Dialog {

    private IListener listener;

    public PrivacyAgreementDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tvContent = findViewById(R.id.content);
        tvContent.setText(getAutoText());
        // Clickable spans in a TextView respond to taps only when a LinkMovementMethod is set, so
        // each text block sets one after its text.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tvContentSecondary = findViewById(R.id.contentSecondary);
        tvContentSecondary.setText(getAutoSecondaryText());
        tvContentSecondary.setMovementMethod(LinkMovementMethod.getInstance());
        // The checkbox state gates the confirm button: the confirm handler and the background swap
        // below both read it.
        CheckBox imgCheckBox = findViewById(R.id.imgCheckBox);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出
                dismiss();
                // dismiss runs before the callback in both handlers, so the listener is told after
                // this dialog has closed; with no listener, a tap only closes it.
                if (listener != null) {
                    listener.onAgree(false);
                }
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意
                if (!imgCheckBox.isChecked()) {
                    // Tapping confirm while the box is unchecked is ignored: the dialog stays open
                    // and no callback runs.
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onAgree(true);
                }
            }
        });
        // Only the confirm background changes with the checkbox; the background shown before the
        // first change comes from the layout.
        imgCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    findViewById(R.id.confirm).setBackgroundResource(R.drawable.privacy_dialog_confirm_sel_bg);
                } else {
                    findViewById(R.id.confirm).setBackgroundResource(R.drawable.privacy_dialog_confirm_un_sel_bg);
                }
            }
        });
    }

    private CharSequence getAutoText() {
        Resources resources = getContext().getResources();
        String text = resources.getString(R.string.privacy_agreement_content);
        // Order matters: handlerFindStr maps index 0, 1 and 2 to the user privacy, user service
        // and children privacy pages, so reordering this array changes which page each label
        // opens.
        String[] findStrList = new String[]{
                resources.getString(R.string.user_pro_with_wrap),
                resources.getString(R.string.user_server_with_wrap),
                resources.getString(R.string.children_pro_with_wrap)
        };
        // SpanTextUtil gets the full text, the labels to mark, a colour and a callback that
        // receives the tapped label; the callback passes that label with this same array to
        // handlerFindStr.
        return SpanTextUtil.getSpanText(text, findStrList, "#FF9C42", new SpanTextUtil.ICallback() {
            @Override
            public void onClick(String findStr) {
                handlerFindStr(findStr, findStrList);
            }
        });
    }

    /**
     * Same as getAutoText over the secondary content string, with an identical label list, so both
     * blocks open the same pages.
     */
    private CharSequence getAutoSecondaryText() {
        Resources resources = getContext().getResources();
        String text = resources.getString(R.string.privacy_agreement_secondary_content);
        String[] findStrList = new String[]{
                resources.getString(R.string.user_pro_with_wrap),
                resources.getString(R.string.user_server_with_wrap),
                resources.getString(R.string.children_pro_with_wrap)
        };
        return SpanTextUtil.getSpanText(text, findStrList, "#FF9C42", new SpanTextUtil.ICallback() {
            @Override
            public void onClick(String findStr) {
                handlerFindStr(findStr, findStrList);
            }
        });
    }

    /**
     * Matches by string equality, and the three checks are independent with no else, so a label
     * equal to several entries opens each matching page and a label matching none opens nothing.
     */
    private void handlerFindStr(String findStr, String[] findStrList) {
        if (findStr.equals(findStrList[0])) {
            //用户协议
            PrivacyActivity.Companion.start(getContext(), PrivacyUrlType.USER_PRIVACY);
        }
        if (findStr.equals(findStrList[1])) {
            //服务协议
            PrivacyActivity.Companion.start(getContext(), PrivacyUrlType.USER_SERVICE);
        }
        if (findStr.equals(findStrList[2])) {
            //儿童协议
            PrivacyActivity.Companion.start(getContext(), PrivacyUrlType.CHILDREN_PRIVACY);
        }
    }

    public void show() {
        super.show();
        // Same window setup as CheckVersionDialog.show: full width, centred, fullscreen flag; any
        // exception is logged and the dialog stays shown.
        try {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    public IListener getListener() {
        return listener;
    }

    /**
     * Returns this for chaining; both button handlers read the field at tap time, so it only needs
     * to be set before the user taps.
     */
    public PrivacyAgreementDialog setListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    public interface IListener {
        void onAgree(boolean isAgree);
    }
}
