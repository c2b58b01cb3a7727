/*
 * RecyclerView adapter that shows YcbLsEntity rows, each with a title and an add icon and a start
 * icon. onCreateViewHolder inflates item_ycb_ls, and ItemHolder looks up its three views once.
 * onBindViewHolder sets the title and attaches an AddClickListener and a StartClickListener
 * carrying that row's position and entity. Those listeners call the adapter's addAction and
 * startAction fields. These fields start as do-nothing lambdas, so clicks have no effect until the
 * owner assigns real callbacks. items is public and read on every bind and count, so replacing or
 * editing it needs a RecyclerView notify call before the screen reflects it.
 */
package app.ycb.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ycb.model.YcbLsEntity;

import com.sm.chongdele.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class YcbListAdapter extends RecyclerView.Adapter<YcbListAdapter.ItemHolder> {
    /**
     * Both callbacks receive the clicked row's position and entity. Reassigning them reaches rows
     * that are already bound, because the listeners read these fields at click time.
     */
    public Function2<? super Integer, ? super YcbLsEntity, Unit> addAction = NoOpAddAction.INSTANCE;
    /**
     * A null list makes getItemCount return 0 and binding do nothing.
     */
    public List<YcbLsEntity> items = new ArrayList();
    public Function2<? super Integer, ? super YcbLsEntity, Unit> startAction = NoOpStartAction.INSTANCE;

    /**
     * Caches the title, add and start views of one inflated row. Each lookup is checked, so a
     * layout without one of the ids fails when the holder is built rather than on bind.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView addView;
        public final AppCompatImageView startView;
        public final AppCompatTextView titleView;

        public ItemHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View title = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.tv_title)");
            this.titleView = (AppCompatTextView) title;
            View addIcon = itemView.findViewById(R.id.iv_add);
            Intrinsics.checkNotNullExpressionValue(addIcon, "itemView.findViewById(R.id.iv_add)");
            this.addView = (AppCompatImageView) addIcon;
            View startIcon = itemView.findViewById(R.id.iv_start);
            Intrinsics.checkNotNullExpressionValue(startIcon, "itemView.findViewById(R.id.iv_start)");
            this.startView = (AppCompatImageView) startIcon;
        }
    }

    /**
     * Default addAction. The boxed invoke unboxes the position and delegates to the int version,
     * which only null-checks the entity and does nothing else.
     */
    public static final class NoOpAddAction extends Lambda<Unit> implements Function2<Integer, YcbLsEntity, Unit> {
        public static final NoOpAddAction INSTANCE = new NoOpAddAction();

        public NoOpAddAction() {
            super(2);
        }

        @Override
        public Unit invoke(Integer position, YcbLsEntity entity) {
            invoke(position.intValue(), entity);
            return Unit.INSTANCE;
        }

        public final void invoke(int position, YcbLsEntity entity) {
            Intrinsics.checkNotNullParameter(entity, "$noName_1");
        }
    }

    /**
     * Default startAction, built the same way: it accepts the position and entity and ignores
     * them.
     */
    public static final class NoOpStartAction extends Lambda<Unit> implements Function2<Integer, YcbLsEntity, Unit> {
        public static final NoOpStartAction INSTANCE = new NoOpStartAction();

        public NoOpStartAction() {
            super(2);
        }

        @Override
        public Unit invoke(Integer position, YcbLsEntity entity) {
            invoke(position.intValue(), entity);
            return Unit.INSTANCE;
        }

        public final void invoke(int position, YcbLsEntity entity) {
            Intrinsics.checkNotNullParameter(entity, "$noName_1");
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<YcbLsEntity> list = this.items;
        if (list != null) {
            // RecyclerView only binds positions below getItemCount, which here is items.size().
            YcbLsEntity entity = list.get(position);
            holder.titleView.setText(entity.title);
            // New listeners are made on every bind, so a recycled holder always reports its
            // current row. For example, a holder moved from row 0 to row 7 passes 7 and row 7's
            // entity.
            holder.addView.setOnClickListener(new AddClickListener(this, position, entity));
            holder.startView.setOnClickListener(new StartClickListener(this, position, entity));
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets the right layout params.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ycb_ls, parent, false);
        Intrinsics.checkNotNullExpressionValue(root, "from(parent.context).inf…em_ycb_ls, parent, false)");
        return new ItemHolder(root);
    }

    @Override
    public int getItemCount() {
        // Counting reads the field again, so it always reflects the list currently assigned.
        List<YcbLsEntity> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
