package app.device;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Shows a confirm/cancel dialog before clearing the cache. Cancel has no listener, so it only
 * closes the dialog.
 */
public final class ClearCacheClickListener implements View.OnClickListener {
    public ClearCacheClickListener(MineFragment mineFragment) {
        this.parent = mineFragment;
    }

    public final MineFragment parent;

    @Override
    public final void onClick(View view) {
        MineFragment fragment = this.parent;

        c.b.c.g_2.a_2 builder = new c.b.c.g_2.a_2(fragment.i0());
        // params and buttonParams are the same builder.a object, so all fields land on a single
        // configuration.
        AlertController.b_2 params = builder.a;
        params.f = "确认";
        params.g = new CacheClearConfirmListener(fragment);
        AlertController.b_2 buttonParams = builder.a;
        buttonParams.h = "取消";
        buttonParams.i = null;
        params.d = "确定要删除所有缓存？";
        builder.a().show();
    }
}
