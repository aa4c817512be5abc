/*
 * A multi-select image picker laid out in code: a red bar holding cancel, a count title and done,
 * above a three-column grid. loadPhotos fills the photo list once, before the views exist. Taps on
 * cells toggle paths in the selected list, which is capped at maxCount, and each change rebinds
 * the grid and updates the title. Done returns the selected paths under KEY_SELECTED_PHOTOS with
 * RESULT_OK; cancel just finishes.
 */
package com.welmera.cookbook.selfview.photepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welmera.cookbook.R;
import com.welmera.cookbook.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 图片选择：列出手机存储中的图片，最多选择setPhotoCount张，返回SELECTED_PHOTOS（路径列表）
 */
public class PhotoPickerActivity extends Activity {

    /**
     * Key for the selection limit; PhotoPickerIntent.setPhotoCount writes it.
     */
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    /**
     * Candidate paths, filled once in onCreate. They are newest first when they come from the
     * media store, and in scan order otherwise.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Chosen paths in tap order. contains and remove compare strings, so a path appears at most
     * once.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private TextView title_tv;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The limit defaults to 9 when the extra is missing. A limit of 0 or less makes every new
        // tap show the limit toast.
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        // This runs on the main thread before the layout is built, so the adapter sees the full
        // list on its first bind.
        loadPhotos();

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(getResources().getColor(R.color.red));
        TextView back = barText("取消", pad);
        title_tv = barText("", pad);
        TextView done = barText("完成", pad);
        bar.addView(back);
        // The title takes the width left between the two buttons.
        bar.addView(title_tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(done);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The list may be empty; the result is still RESULT_OK.
                data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // Each row is a third of the screen width high, so cells come out about square. For
        // example, a 1080 px wide screen gives 360 px rows.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell keeps its two children at fixed indexes: the image at 0 and the
                // check box at 1. getView relies on those indexes below.
                FrameLayout item = (FrameLayout) convertView;
                if (item == null) {
                    item = new FrameLayout(PhotoPickerActivity.this);
                    item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    ImageView iv = new ImageView(PhotoPickerActivity.this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    CheckBox box = new CheckBox(PhotoPickerActivity.this);
                    // The check box only shows state. Making it non-clickable and non-focusable
                    // lets taps reach the grid's item click listener.
                    box.setClickable(false);
                    box.setFocusable(false);
                    item.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                }
                String path = photos.get(position);
                // Loading into a recycled ImageView makes Glide replace that view's earlier
                // request.
                Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop()
                        .placeholder(R.drawable.def_photo).into((ImageView) item.getChildAt(0));
                ((CheckBox) item.getChildAt(1)).setChecked(selected.contains(path));
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = photos.get(position);
                // The limit is only checked when adding. With maxCount 9 and 9 chosen, tapping a
                // chosen cell removes it, while tapping a new one shows the toast and returns
                // without a refresh.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= maxCount) {
                    ToastUtil.DisplayToast(PhotoPickerActivity.this, "最多只能选择" + maxCount + "张图片");
                    return;
                } else {
                    selected.add(path);
                }
                // This rebinds the visible cells so their check boxes follow the change.
                adapter.notifyDataSetChanged();
                showCount();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        // Height 0 with weight 1 lets the grid fill the space under the bar.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // The first title has a count of 0, for example "选择图片(0/9)".
        showCount();
        if (photos.isEmpty()) {
            ToastUtil.DisplayToast(this, "没有找到图片");
        }
    }

    private void showCount() {
        title_tv.setText("选择图片(" + selected.size() + "/" + maxCount + ")");
    }

    /**
     * 先查媒体库；查不到时扫描Pictures和DCIM目录
     */
    private void loadPhotos() {
        Cursor cursor = null;
        try {
            // Only the file path column is read, ordered by DATE_ADDED so that the newest image
            // comes first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path, or whose file no longer exists, are skipped.
                if (path != null && new File(path).isFile()) {
                    photos.add(path);
                }
            }
        } catch (SecurityException e) {// 无读取权限时改为扫描目录
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The fallback runs whenever the media store gave nothing: a denied query, a null cursor,
        // or no images at all.
        if (photos.isEmpty()) {
            File root = Environment.getExternalStorageDirectory();
            // Pictures is scanned before DCIM, and paths are appended in the order they are found.
            scan(new File(root, Environment.DIRECTORY_PICTURES));
            scan(new File(root, Environment.DIRECTORY_DCIM));
        }
    }

    /**
     * A depth-first walk that goes into every subdirectory. listFiles returns null for a missing
     * or unreadable directory, which ends that branch.
     */
    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Lower-casing with Locale.US makes the extension check ignore case, so "IMG_1.JPG"
            // matches. It also avoids locale-specific case rules.
            String name = f.getName().toLowerCase(Locale.US);
            if (f.isDirectory()) {
                scan(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                photos.add(f.getAbsolutePath());
            }
        }
    }

    /**
     * Builds one bar label: white 16sp centred text with equal padding.
     */
    private TextView barText(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
