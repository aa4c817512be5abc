/*
 * A bottom share panel with a heading, one equal-width row of share targets and a cancel line,
 * built in code on a PopupWindow. The caller gets a panel from getInstance, must call oneKeyShare
 * to store the text, and then shows it. A tap on a target sends a plain-text ACTION_SEND through
 * the system chooser and closes the panel.
 */
package com.welmera.cookbook.selfview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 分享面板：底部弹出，选择分享目标后交给系统分享（ACTION_SEND，text/plain）
 */
public class UMShareAgent extends PopupWindow {

    /**
     * Each entry becomes one button in the row. The string only names the chooser's title; the
     * send intent is not limited to that app.
     */
    private static final String[] TARGETS = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间"};
    private final Activity activity;
    private String appName;
    private String title;
    private String targetUrl;

    private UMShareAgent(Activity activity) {
        super(activity);
        this.activity = activity;
        // The padding is 14dp converted to pixels for this screen's density. For example, at
        // density 3.0 it becomes 42 px on every side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(label("分享到", pad));
        LinearLayout row = new LinearLayout(activity);
        for (final String target : TARGETS) {
            TextView tv = label(target, pad);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(target);
                }
            });
            // Width 0 with weight 1 gives every target the same share of the row, so four targets
            // get a quarter each.
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        TextView cancel = label("取消", pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the back key or a touch outside close the panel.
        // The background drawable is set as well because older PopupWindow versions need one for
        // that.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Every call builds a new panel; nothing is shared between calls.
     */
    public static UMShareAgent getInstance(Activity activity) {
        return new UMShareAgent(activity);
    }

    /**
     * 设置分享内容（图片地址无法随文本分享）
     */
    public void oneKeyShare(Activity activity, boolean silent, String appName, String title,
                            String imageUrl, String targetUrl) {
        // share reads these fields, so this must be called before the user can tap a target.
        this.appName = appName;
        this.title = title;
        this.targetUrl = targetUrl;
    }

    private void share(String target) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // With appName A, title T and targetUrl U, the text is "【A】T" followed by a newline and
        // then U.
        intent.putExtra(Intent.EXTRA_TEXT, "【" + appName + "】" + title + "\n" + targetUrl);
        // The chooser title is the heading plus the tapped target, for example "分享到QQ空间". The
        // panel is dismissed once the chooser has started.
        activity.startActivity(Intent.createChooser(intent, "分享到" + target));
        dismiss();
    }

    private TextView label(String text, int pad) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
