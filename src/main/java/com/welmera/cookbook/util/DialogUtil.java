/*
 * Builds the app's dialogs. The two progress dialogs are returned unshown for the caller to show
 * and dismiss. The confirmation dialogs show at once, and their choices are reported by posting an
 * EventBean carrying an action string on the default EventBus, so a screen must be registered on
 * that bus to react. Buttons given a null listener just close the dialog.
 */
package com.welmera.cookbook.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.user.LoginActivity;
import com.welmera.cookbook.bean.EventBean;

import de.greenrobot.event.EventBus;

/**
 * 对话框工具: 进度框、登录提示及通过 EventBus 回传选择结果的确认框
 */
public class DialogUtil {

    /**
     * 请求进度对话框(未显示)
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // Unlike the upload dialog, this one can still be cancelled with the back key; only a
        // touch outside is blocked.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 上传/保存进度对话框(未显示)
     */
    public static Dialog showUploadDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Neither the back key nor a touch outside closes it, so the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 未登录提示, 确定后进入登录界面
     */
    public static void showLoginDialog(final Context context) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("您还没有登录,是否现在登录?")
                .setNegativeButton("取消", null)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes itself on the button tap, and the login screen then
                        // starts from the given context.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }).show();
    }

    /**
     * 已登录返回 true; 未登录弹出登录提示并返回 false
     */
    public static boolean checkLogin(Context context) {
        // This returns false at once, before the user answers the dialog that it shows.
        if (!Constant.IS_LOGIN) {
            showLoginDialog(context);
            return false;
        }
        return true;
    }

    /**
     * 删除草稿确认, 确定后发出 EVENT_CONFIRM_DELETE
     */
    public static void showDeleteDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("确定删除该草稿吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", post(EventBean.EVENT_CONFIRM_DELETE)).show();
    }

    /**
     * 退出编辑确认: "直接退出"发出 action, "保存并退出"发出 EVENT_SAVE_AND_EXIT
     */
    public static void showExitDialog(Context context, String action) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("内容尚未提交,确定要退出吗?")
                .setNeutralButton("取消", null)
                .setNegativeButton("直接退出", post(action))
                .setPositiveButton("保存并退出", post(EventBean.EVENT_SAVE_AND_EXIT)).show();
    }

    /**
     * 上传/保存成功提示, "离开"发出 EVENT_CONFIRM_EXIT
     */
    public static void showUploadSuccess(Context context, String msg) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(msg)
                .setNegativeButton("留下", null)
                .setPositiveButton("离开", post(EventBean.EVENT_CONFIRM_EXIT)).show();
    }

    /**
     * 非 Wi-Fi 播放提示, 继续播放发出 EVENT_SHOW_WIFI_TIP
     */
    public static void showWifiDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("当前不是Wi-Fi网络,继续播放将消耗流量,是否继续?")
                .setNegativeButton("取消", null)
                .setPositiveButton("继续播放", post(EventBean.EVENT_SHOW_WIFI_TIP)).show();
    }

    /**
     * Each click posts a new EventBean. It reaches the subscribers registered on the default bus
     * at the moment of the click, not when the dialog was built.
     */
    private static DialogInterface.OnClickListener post(final String action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new EventBean(action));
            }
        };
    }
}
