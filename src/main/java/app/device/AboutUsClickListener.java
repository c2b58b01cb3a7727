package app.device;

import android.view.View;

import app.router.Router;
import e.g.d_2;

/**
 * Stateless, so one shared instance serves every view.
 */
public final class AboutUsClickListener implements View.OnClickListener {
    public static final AboutUsClickListener instance = new AboutUsClickListener();

    @Override
    public final void onClick(View view) {
        // Opens the about-us route on click.
        Router.INSTANCE.navigate("/hw_run/about_us", d_2.b);
    }
}
