// Stand-in for UniversalMediaController (com.universalvideoview), written from the app's callers: a bar at the
// bottom of the video with a play/pause button and a fullscreen toggle (reported via onScaleChange; the
// activity resizes the video area itself).
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UniversalMediaController extends FrameLayout {
    private final ImageButton playBtn;
    private UniversalVideoView videoView;
    private boolean fullscreen;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a play/pause button and a fullscreen toggle are built; the library's controller
        // also has a seek bar, time labels and a title.
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        playBtn = new ImageButton(context);
        playBtn.setBackgroundColor(0);
        playBtn.setImageResource(android.R.drawable.ic_media_play);
        playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) return;
                if (videoView.isPlaying()) videoView.pause();
                else videoView.start();
            }
        });
        bar.addView(playBtn);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        TextView scaleBtn = new TextView(context);
        scaleBtn.setText("[ ]");
        scaleBtn.setTextColor(0xffffffff);
        scaleBtn.setPadding(20, 10, 20, 10);
        scaleBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fullscreen = !fullscreen;
                if (videoView != null) videoView.setFullscreen(fullscreen);
            }
        });
        bar.addView(scaleBtn);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    void setVideoView(UniversalVideoView view) {
        videoView = view;
    }

    void update() {
        playBtn.setImageResource(videoView != null && videoView.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
