/*
 * Row click handler for the start icon. It captures the bound position and entity and hands them
 * to the adapter's startAction. That field is looked up at click time, so replacing the callback
 * also affects rows already on screen.
 */
package app.ycb.ui;

import android.view.View;

import app.ycb.model.YcbLsEntity;

import kotlin.jvm.internal.Intrinsics;

public final class StartClickListener implements View.OnClickListener {
    public final YcbListAdapter adapter;
    public final YcbLsEntity entity;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(entity, "$entity");
        adapter.startAction.invoke(Integer.valueOf(position), entity);
    }

    public StartClickListener(YcbListAdapter adapter, int position, YcbLsEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }
}
