package app.device;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that hides the header views and spins the remaining image, handing off to
 * ScanAnimationListener when the spin is over.
 */
public final class HideAndSpinListener implements View.OnClickListener {
    public final AppCompatImageView topImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ScanDialogFragment host;
    public final AppCompatImageView spinImage;

    public HideAndSpinListener(AppCompatImageView topImage, AppCompatTextView titleText, AppCompatTextView subtitleText, ScanDialogFragment host, AppCompatImageView spinImage) {
        this.topImage = topImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.host = host;
        this.spinImage = spinImage;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast if no host was supplied, before any view is touched.
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Each header view may be absent from the layout, so each hide is skipped on null;
        // View.GONE frees the space as well as hiding.
        if (topImage != null) {
            topImage.setVisibility(View.GONE);
            // The close button's word sits over it in one frame, and goes with it.
            ((View) topImage.getParent()).setVisibility(View.GONE);
        }
        if (titleText != null) {
            titleText.setVisibility(View.GONE);
        }
        if (subtitleText != null) {
            subtitleText.setVisibility(View.GONE);
        }
        // Unlike the header views, the spinning image is required and a null here throws.
        Intrinsics.checkNotNull(spinImage);
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(spinImage, "rotationY", new float[]{0.0f, 360.0f});
        rotationAnim.setDuration(500);
        // Repeat count 6 means 7 plays in all, so 7 × 500 ms = 3.5 s of turning about the vertical
        // axis.
        rotationAnim.setRepeatCount(6);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.start();
        // Attached after start() but on the same click, so the end event still reaches the
        // listener.
        rotationAnim.addListener(new ScanAnimationListener(host));
    }
}
