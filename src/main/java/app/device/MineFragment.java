package app.device;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.sm.chongdele.R;
import app.network.config.AppConfig;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

/**
 * Profile screen that shows a username and wires the three settings rows.
 */
public final class MineFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppContext appContext = AppContext.getInstance();
        SharedPreferences sharedPreferences = NetworkHolder.getPrefs(AppContext.getInstance());
        String str = "";
        // A missing or empty name means no account, so a guest name is generated once and
        // persisted.
        String string = sharedPreferences.getString("username", "");
        if (TextUtils.isEmpty(string)) {
            AppConfig appConfig = AppConfig.INSTANCE;
            Random random = new Random();
            int i = 0;
            // Ten random digits from 0 to 9, so a name can look like 游客_0381927465. Leading zeros
            // are kept because the digits are concatenated as text.
            do {
                i++;
                str = Intrinsics.stringPlus(str, Integer.valueOf(random.nextInt(10)));
            } while (i < 10);
            String stringPlus = Intrinsics.stringPlus("游客_", str);
            AppContext appContext2 = AppContext.getInstance();
            SharedPreferences.Editor edit = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putString("username", stringPlus);
            edit.apply();
            string = stringPlus;
        }
        // getView() is used after onViewCreated. A missing view or id ends in a
        // NullPointerException at the cast call.
        View view2 = getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_username))).setText(string);
        View view3 = getView();
        ConstraintLayout constraintLayout = (ConstraintLayout) (view3 == null ? null : view3.findViewById(R.id.hw_mine_line_us));
        constraintLayout.setOnClickListener(new CopyQqClickListener(this));
        View view4 = getView();
        ConstraintLayout constraintLayout2 = (ConstraintLayout) (view4 == null ? null : view4.findViewById(R.id.hw_mine_clear_cache));
        constraintLayout2.setOnClickListener(new ClearCacheClickListener(this));
        View view5 = getView();
        ConstraintLayout constraintLayout3 = (ConstraintLayout) (view5 == null ? null : view5.findViewById(R.id.hw_mine_about));
        constraintLayout3.setOnClickListener(AboutUsClickListener.instance);
    }
}
