/*
 * Builds a delete-confirmation dialog in code, with a title, a message and a row of equal-width
 * buttons, set up through chained calls. builder() must run first, because it creates the dialog
 * and the views that setTitle, setMsg and the button setters fill in. show() then displays the
 * dialog. Every button runs its listener and then dismisses the dialog.
 */
package com.welmera.cookbook.selfview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmera.cookbook.R;

/**
 * 删除确认对话框：标题、提示信息、确认和取消按钮（链式设置）
 */
public class AlertDeleteDialog {

    private final Context context;
    private Dialog dialog;
    private TextView titleTv;
    private TextView msgTv;
    private LinearLayout buttons;

    public AlertDeleteDialog(Context context) {
        this.context = context;
    }

    public AlertDeleteDialog builder() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The minimum width is four fifths of the screen width, so a 1080-pixel-wide screen gives
        // 864 pixels.
        root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        titleTv = text(18, Color.BLACK);
        titleTv.setPadding(pad, pad, pad, 0);
        msgTv = text(15, Color.DKGRAY);
        msgTv.setPadding(pad, pad, pad, pad);
        buttons = new LinearLayout(context);
        root.addView(titleTv);
        root.addView(msgTv);
        // The button row spans the full width at 48dp high, and the buttons added later share this
        // row.
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
        dialog = new Dialog(context);
        // Removes the platform title bar, so titleTv is the only title shown.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return this;
    }

    public AlertDeleteDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public AlertDeleteDialog setMsg(String msg) {
        msgTv.setText(msg);
        return this;
    }

    public AlertDeleteDialog setNegativeButton(String text, View.OnClickListener listener) {
        // Index 0 inserts at the start, so the negative button lands on the left even if
        // setPositiveButton was called first.
        addButton(text, Color.DKGRAY, listener, 0);
        return this;
    }

    public AlertDeleteDialog setPositiveButton(String text, View.OnClickListener listener) {
        // Index -1 appends, so the positive button goes after any button already in the row.
        addButton(text, context.getResources().getColor(R.color.red), listener, -1);
        return this;
    }

    public void show() {
        dialog.show();
    }

    // 取消在左、确认在右
    private void addButton(String label, int color, final View.OnClickListener listener, int index) {
        TextView button = text(16, color);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it still sees the dialog showing;
                // it is called without a null check, so a listener must be given.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        // Zero width with weight 1 gives each button an equal share of the row, so two buttons
        // take half each.
        buttons.addView(button, index, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int dp) {
        // Converts dp to pixels for the screen density; at density 2.0, dp(16) gives 32, and the
        // cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
