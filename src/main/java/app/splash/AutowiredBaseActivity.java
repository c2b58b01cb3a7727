/*
 * Base activity that, right after the platform onCreate, fetches ARouter's autowired service by
 * its route and has it fill this activity's @Autowired fields. Subclasses can then use those
 * fields in their own onCreate after calling super.
 */
package app.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Objects;

public abstract class AutowiredBaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ARouter aRouter = ARouter.getInstance();
        Objects.requireNonNull(aRouter);
        // Injects the @Autowired fields of this activity.
        AutowiredService autowiredService = (AutowiredService) ARouter.getInstance().build("/arouter/service/autowired").navigation();
        // If no service is found, nothing is injected.
        if (autowiredService != null) {
            autowiredService.autowire(this);
        }
    }
}
