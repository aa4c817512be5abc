/*
 * Offers an update when the server's version is newer than the installed versionName. The choice
 * to download opens the URL with ACTION_VIEW, and a toast is shown instead when no app can handle
 * it. An equal, older or unreadable version shows nothing.
 */
package com.welmera.cookbook.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

/**
 * 版本更新: 服务器版本比本机新时提示, 确定后用浏览器打开下载地址
 */
public class UpdateManager {

    private Context mContext;
    private String mServerVersion;
    private String mDownloadUrl;

    public UpdateManager(Context context, String serverVersion, String downloadUrl) {
        mContext = context;
        mServerVersion = serverVersion;
        mDownloadUrl = downloadUrl;
    }

    public void checkUpdate() {
        if (isNewer()) {
            new AlertDialog.Builder(mContext).setTitle("版本更新")
                    .setMessage("发现新版本 " + mServerVersion + ",是否下载更新?")
                    .setNegativeButton("以后再说", null)
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // No app able to open the URL throws ActivityNotFoundException,
                                // which is caught and turned into a toast.
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl)));
                            } catch (ActivityNotFoundException e) {
                                ToastUtil.DisplayToast(mContext, "无法打开下载地址!");
                            }
                        }
                    }).show();
        }
    }

    /**
     * 按点分段逐段与 versionName 比较
     */
    private boolean isNewer() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // Only the server string is trimmed. A null server version throws here, and the catch
            // turns that into false.
            String[] serverParts = mServerVersion.trim().split("\\.");
            String[] localParts = info.versionName.split("\\.");
            // Segments are compared as integers, with missing ones counted as 0. "1.10" against
            // "1.9" is newer because 10 > 9, and "2.0.1" against "2.0" is newer because 1 > 0.
            // "1.0" against "1.0.0" is equal and gives false.
            for (int i = 0; i < Math.max(serverParts.length, localParts.length); i++) {
                // A segment that is not a number, such as "2-beta", throws NumberFormatException.
                // It is logged and the result is false.
                int serverPart = i < serverParts.length ? Integer.parseInt(serverParts[i]) : 0;
                int localPart = i < localParts.length ? Integer.parseInt(localParts[i]) : 0;
                if (serverPart != localPart) {
                    return serverPart > localPart;
                }
            }
        } catch (Exception e) {
            Log.i("UpdateManager", "版本比较失败:" + mServerVersion + "," + e.getMessage());
        }
        return false;
    }
}
