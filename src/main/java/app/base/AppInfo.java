package app.base;

/**
 * Label of the ClipData that CopyQqClickListener puts on the clipboard.
 */
public final class AppInfo {
    /**
     * Public and not final, so any code can replace the label while the app runs.
     */
    public static String clipLabel = "qq";
}
