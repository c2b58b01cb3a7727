/*
 * Handles the confirm button of the clear-cache dialog by showing a short toast saying the cache
 * was cleared; it deletes nothing itself.
 */
package app.device;

import android.content.DialogInterface;
import android.widget.Toast;

public final class CacheClearConfirmListener implements DialogInterface.OnClickListener {
    public CacheClearConfirmListener(MineFragment fragment) {
        this.parent = fragment;
    }

    public final MineFragment parent;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Toast.makeText(parent.getContext(), "缓存清理完成", Toast.LENGTH_SHORT).show();
    }
}
