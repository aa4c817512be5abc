/*
 * Supplies banner pages. createView builds one center-cropped ImageView per holder and keeps it in
 * a field. UpdateUI later loads the image at the given address into that view through the
 * Universal Image Loader singleton, so createView must run first.
 */
package com.welmera.cookbook.selfview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 广告轮播页：按图片地址显示网络图片
 */
public class NetworkImageHolderView implements CBPageAdapter.Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.getInstance().displayImage(data, imageView);
    }
}
