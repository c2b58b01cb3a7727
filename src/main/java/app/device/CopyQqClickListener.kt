/*
 * Copies the text shown in the fragment's qq_text view to the system clipboard under
 * AppInfo.clipLabel, then shows a short success toast.
 */
package app.device

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.base.AppInfo
import com.sm.chongdele.R

/**
 * 复制QQ点击事件
 */
class CopyQqClickListener(val fragment: MineFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The fragment must be attached here: a null context makes the cast throw, and the !!
        // below throws if the view or qq_text view is absent.
        val clipboardManager: ClipboardManager =
            fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                AppInfo.clipLabel,
                fragment.view?.findViewById<TextView>(R.id.qq_text)!!.text
            )
        )
        Toast.makeText(fragment.context, "复制QQ号成功", Toast.LENGTH_SHORT).show()
    }
}
