// Stand-in for the QQ SDK's own sign-in page, which Tencent.login shows when no QQ client is installed. Here it is
// a plain dialog built in code: the user types a QQ account and grants access (授权并登录) or cancels (取消, Back).
// An empty account is refused in the dialog (the field shows an error; the dialog stays open). Grant closes the
// dialog and calls listener.onComplete(JSONObject) with
//   "openid"       MD5 of the account, 32 upper-case hex digits: one account, one openid
//   "access_token" MD5 of the account and the current time, 32 upper-case hex digits
//   "expires_in"   "7776000" (seconds, 90 days)
// Cancel calls listener.onCancel(). No QQ server is called.
package com.tencent.tauth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;

import java.security.MessageDigest;

class AuthDialog {
    static void show(Activity activity, final IUiListener listener) {
        final EditText account = new EditText(activity);
        account.setHint("QQ号");
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("QQ登录").setView(account)
                .setPositiveButton("授权并登录", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel();
                    }
                }).create();
        dialog.show();
        // set after show, so that an empty account leaves the dialog open
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qq = account.getText().toString().trim();
                if (qq.isEmpty()) {
                    account.setError("请输入QQ号");
                    return;
                }
                dialog.dismiss();
                try {
                    listener.onComplete(new JSONObject().put("access_token", md5(qq + "@" + System.currentTimeMillis()))
                            .put("expires_in", "7776000").put("openid", md5(qq)));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02X", x));
        return b.toString();
    }
}
