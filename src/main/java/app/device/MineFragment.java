/*
 * Fragment for the profile screen: it inflates fragment_mine, shows a stored user name, and wires
 * three rows to click listeners. The name is read from shared preferences under "username". When
 * it is missing or empty, a guest name made of a fixed prefix plus ten random digits is created,
 * saved and shown, so later visits reuse the same name.
 */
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
import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class MineFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SharedPreferences sharedPreferences = NetworkHolder.getPrefs(AppContext.getInstance());
        String digits = "";
        String username = sharedPreferences.getString("username", "");
        if (TextUtils.isEmpty(username)) {
            Random random = new Random();
            int count = 0;
            // Ten draws of nextInt(10) are appended as text, giving ten characters from 0 to 9
            // with leading zeros kept, for example 0381726495.
            do {
                count++;
                digits = Intrinsics.stringPlus(digits, Integer.valueOf(random.nextInt(10)));
            } while (count < 10);
            String guestName = Intrinsics.stringPlus("游客_", digits);
            SharedPreferences.Editor editor = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("username", guestName);
            // apply() saves asynchronously. The local variable is updated so the label shows the
            // new name at once without reading it back.
            editor.apply();
            username = guestName;
        }
        View view2 = getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_username))).setText(username);
        View view3 = getView();
        ConstraintLayout qqRow = (ConstraintLayout) (view3 == null ? null : view3.findViewById(R.id.hw_mine_line_us));
        // The first two rows get listeners built with this fragment, while the about row reuses
        // the single shared AboutUsClickListener.instance.
        qqRow.setOnClickListener(new CopyQqClickListener(this));
        View view4 = getView();
        ConstraintLayout clearCacheRow = (ConstraintLayout) (view4 == null ? null : view4.findViewById(R.id.hw_mine_clear_cache));
        clearCacheRow.setOnClickListener(new ClearCacheClickListener(this));
        View view5 = getView();
        ConstraintLayout aboutRow = (ConstraintLayout) (view5 == null ? null : view5.findViewById(R.id.hw_mine_about));
        aboutRow.setOnClickListener(AboutUsClickListener.instance);
    }
}
