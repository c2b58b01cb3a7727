/*
 * Shows an agreement dialog on first launch, using the "firstenter" preference with true as its
 * default. Otherwise it routes straight to the main activity and closes itself. The dialog's agree
 * and disagree buttons and its two agreement links get their listeners from app.splash, and
 * whether the preference is cleared is decided there.
 */
package com.sm.chongdele;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sm.chongdele.widget.DiscolorationTextView;

import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import app.splash.ExitClickListener;
import app.splash.FirstEnterClickListener;
import app.splash.SecretAgreementListener;
import app.splash.UserAgreementListener;

public final class SplashActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // A missing preference counts as first entry, so a fresh install always sees the dialog.
        boolean isFirstEnter = NetworkHolder.getPrefs(AppContext.getInstance()).getBoolean("firstenter" ,true);
        if(isFirstEnter)
        {
            Dialog dialog = new Dialog(this, R.style.DialogCommon);
            // Together with the next line, this keeps the dialog open until one of its buttons
            // acts, since outside touches and the back key are both ignored.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            View view = View.inflate(this, R.layout.dialog_agreement, null);
            dialog.setContentView(view);

            ((DiscolorationTextView) view.findViewById(R.id.tv_private_content)).applyClickSpans(
                    "欢迎来到" + getString(R.string.project_name) + '！' + getString(R.string.private_content),
                    "《用户协议》",
                    "《隐私政策》",
                    Color.parseColor("#00C2FE")
            );
            AppCompatTextView agreeView = view.findViewById(R.id.tv_agree);
            AppCompatTextView disagreeView = view.findViewById(R.id.tv_unagree);
            // The agree listener gets both the dialog and this activity, while the disagree
            // listener gets only the activity.
            agreeView.setOnClickListener(new FirstEnterClickListener(dialog, this));
            disagreeView.setOnClickListener(new ExitClickListener(this));

            view.findViewById(R.id.tv_user_agreement).setOnClickListener(UserAgreementListener.INSTANCE);
            view.findViewById(R.id.tv_private_agreement).setOnClickListener(SecretAgreementListener.INSTANCE);
            dialog.show();
        }
        else
        {
            // The path matches the @Route on MainActivity. finish removes the splash screen so
            // that back does not return to it.
            ARouter.getInstance().build("/hw_run/main_activity").navigation();
            finish();
        }
    }
}
