/*
 * Shows a non-cancelable dialog with caller-supplied text and reports one confirmation through
 * IListener. onCreate reads content when the dialog is first created, so setContent must be called
 * before the first show. show then sets the window to full width, centred and fullscreen.
 */
package com.lanrania.dinosaur.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lanrania.dinosaur.R;

public class CheckVersionDialog extends Dialog {

    private IListener listener;
    private String content;

    public CheckVersionDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_version_layout);
        // Back press and outside taps are both disabled, so the confirm button is the only user
        // action; this class does not dismiss itself, and the listener decides what follows.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tvContent = findViewById(R.id.content);
        // If setContent was never called, content is null and setText shows empty text.
        tvContent.setText(content);

        TextView tvConfirm = findViewById(R.id.confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and the button stays clickable; with one,
                // the button is made unclickable first, so repeated taps deliver onAgree(true)
                // only once.
                if (listener != null) {
                    //取消点击事件
                    tvConfirm.setClickable(false);
                    listener.onAgree(true);
                }
            }
        });
    }

    public void show() {
        super.show();
        // Any exception while adjusting the window is only logged, leaving the dialog shown with
        // its default window settings.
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
     * Returns this for chaining, e.g. new
     * CheckVersionDialog(ctx).setContent(text).setListener(l).show().
     */
    public CheckVersionDialog setListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    public CheckVersionDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public interface IListener {
        void onAgree(boolean isAgree);
    }
}
