/*
 * A deprecated FrameLayout subclass created from a Context alone, offering setters for media
 * content and an image scale type.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.MediaContent;

@Deprecated
public final class MediaView extends FrameLayout {
    public MediaView(final Context context) {
        super(context);
    }

    public void setMediaContent(final MediaContent mediaContent) {
    }

    public void setImageScaleType(final ImageView.ScaleType scaleType) {
    }
}
