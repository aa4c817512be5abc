// Stand-in for RichText (zhou.widget), written from the app's callers: a TextView showing HTML (Html.fromHtml).
// Each <img> first gets a grey ImageSpan placeholder; its ImageHolder (src, position) goes to the
// ImageFixListener before loading, the picture is loaded with Universal-Image-Loader, sized to the holder's
// width x height by its scale type, and then replaces the placeholder.
package zhou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class RichText extends TextView {
    public interface ImageFixListener {
        void onFix(ImageHolder holder);
    }

    public static class ImageHolder {
        public static final int DEFAULT = 0, CENTER_INSIDE = 2;
        private final String src;
        private final int position;
        private int width, height, scaleType = DEFAULT;

        public ImageHolder(String src, int position) {
            this.src = src;
            this.position = position;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setScaleType(int scaleType) {
            this.scaleType = scaleType;
        }
    }

    private ImageFixListener mImageFixListener;
    private SpannableStringBuilder mText;

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageFixListener(ImageFixListener listener) {
        mImageFixListener = listener;
    }

    public void setRichText(String html) {
        Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d = new ColorDrawable(Color.LTGRAY);
                d.setBounds(0, 0, 1, 1);
                return d;
            }
        }, null);
        final SpannableStringBuilder text = mText = new SpannableStringBuilder(spanned);
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < spans.length; i++) {
            final ImageSpan span = spans[i];
            final ImageHolder holder = new ImageHolder(span.getSource(), i);
            if (mImageFixListener != null) mImageFixListener.onFix(holder);
            if (holder.width > 0 && holder.height > 0) span.getDrawable().setBounds(0, 0, holder.width, holder.height);
            ImageLoader.getInstance().loadImage(holder.src, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    if (text != mText || bitmap == null) return; // a newer setRichText replaced this text
                    int start = text.getSpanStart(span), end = text.getSpanEnd(span);
                    text.removeSpan(span);
                    text.setSpan(new ImageSpan(fit(bitmap, holder), holder.src), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(text);
                }
            });
        }
        setText(text);
    }

    private Drawable fit(Bitmap bm, ImageHolder h) {
        int bw = bm.getWidth(), bh = bm.getHeight(), w = h.width > 0 ? h.width : bw, hh = h.height > 0 ? h.height : bh;
        if (h.scaleType == ImageHolder.CENTER_INSIDE) {
            float s = Math.min((float) w / bw, (float) hh / bh);
            w = Math.round(bw * s);
            hh = Math.round(bh * s);
        }
        Drawable d = new BitmapDrawable(getResources(), bm);
        d.setBounds(0, 0, w, hh);
        return d;
    }
}
