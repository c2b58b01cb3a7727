package app.device;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a confirm/cancel dialog before clearing the cache. Cancel has no listener, so it only
 * closes the dialog.
 */
public final class ClearCacheClickListener implements View.OnClickListener {
    public ClearCacheClickListener(MineFragment fragment) {
        this.parent = fragment;
    }

    public final MineFragment parent;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.requireContext());
        // Every setter goes to the same builder, so all settings land on a single
        // configuration.
        builder.setPositiveButton("确认", new CacheClearConfirmListener(parent));
        builder.setNegativeButton("取消", null);
        builder.setTitle("确定要删除所有缓存？");
        builder.create().show();
    }
}
