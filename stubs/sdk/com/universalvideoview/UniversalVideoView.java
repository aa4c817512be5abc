// Stand-in for UniversalVideoView (com.universalvideoview), written from the app's callers: Android's VideoView
// (its state machine remembers seekTo/start until prepared) plus the VideoViewCallback the video screen
// implements: onStart when playback really starts or resumes, onPause on pause, buffering start/end from the
// player's info events, onScaleChange when the UniversalMediaController toggles fullscreen.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private VideoViewCallback mCallback;
    private UniversalMediaController mController;
    private MediaPlayer mPlayer; // known once prepared

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPlayer = mp;
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mCallback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) mCallback.onBufferingStart(mp);
                if (mCallback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) mCallback.onBufferingEnd(mp);
                return false;
            }
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        mController = controller;
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        mCallback = callback;
    }

    @Override
    public void start() {
        boolean wasPlaying = isPlaying();
        super.start(); // before prepare this only records the wish; VideoView calls start() again when prepared
        if (!wasPlaying && isPlaying() && mCallback != null) mCallback.onStart(mPlayer);
        if (mController != null) mController.update();
    }

    @Override
    public void pause() {
        boolean wasPlaying = isPlaying();
        super.pause();
        if (wasPlaying && mCallback != null) mCallback.onPause(mPlayer);
        if (mController != null) mController.update();
    }

    void setFullscreen(boolean fullscreen) {
        if (mCallback != null) mCallback.onScaleChange(fullscreen);
    }

    public void closePlayer() {
        stopPlayback();
        mPlayer = null;
    }
}
