/*
 * Static helpers for the splash code: device state checks (charging, main process, a stored UDI
 * flag), resource id lookup by name, the channel string from ChannelHolder, and small Kotlin
 * runtime and OkHttp helpers. The class keeps no state of its own, and isCharging and
 * isMainProcess read system state again on every call. getDrawableOrMipmapId, getColorId and
 * getViewId all go through getResourceId, and startsWith$default hands case-insensitive checks to
 * regionMatchesImpl.
 */
package app.splash;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import app.channel.ChannelHolder;

import okhttp3.HttpUrl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AppUtils {
    public static boolean isCharging(Context context) {
        boolean charging;
        try {
            // Registering a null receiver only returns the current sticky battery broadcast. A
            // "plugged" extra above zero means some power source is attached, and -1 is the
            // default when the extra is absent.
            if (context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("plugged", -1) > 0) {
                charging = true;
            } else {
                charging = false;
            }
            return charging;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    public static boolean isUdiSuccess(Context context) {
        if (context == null) {
            return false;
        }
        // Defaults to false when the flag has never been written.
        return context.getSharedPreferences("CREATE_UDI", Context.MODE_PRIVATE).getBoolean("udi_succ", false);
    }

    public static int randomInt(int min, int max) {
        // Both bounds are inclusive: min 3 and max 5 give nextInt(3), so 0..2 is shifted to 3..5.
        // A max below min makes nextInt throw IllegalArgumentException.
        return new Random().nextInt(max - min + 1) + min;
    }

    public static String intToIp(int prefixLength) {
        // Builds the netmask for a prefix length, e.g. 24 gives 0xFFFFFF00. Zero is handled apart
        // because Java uses only the low five bits of an int shift distance, so -1 << 32 would
        // stay -1 instead of 0.
        int mask = prefixLength == 0 ? 0 : -1 << (32 - prefixLength);
        int[] octets = new int[4];
        for (int i = 0; i < 4; i++) {
            octets[3 - i] = (mask >> (i * 8)) & 255;
        }
        StringBuilder ip = new StringBuilder("");
        ip.append(octets[0]);
        for (int i = 1; i < 4; i++) {
            ip.append(".");
            ip.append(octets[i]);
        }
        return ip.toString();
    }

    public static String getChannel(Context context) {
        SharedPreferences prefs = ChannelHolder.prefs;
        String channel;
        synchronized (ChannelHolder.class) {
            // Prefers the stored channel when ChannelHolder accepts it, then the fallback if one
            // exists, else an empty string. All three reads happen while holding the ChannelHolder
            // class lock.
            channel = ChannelHolder.isValid(ChannelHolder.channel) ? ChannelHolder.channel
                    : ChannelHolder.hasFallback ? ChannelHolder.fallbackChannel : "";
        }
        return channel;
    }

    public static int getDrawableOrMipmapId(Context context, String iconName) {
        // Drawable wins over mipmap when both exist, and 0 means neither was found.
        int resourceId = getResourceId(context, "drawable", iconName);
        if (resourceId > 0) {
            return resourceId;
        }
        return getResourceId(context, "mipmap", iconName);
    }

    public static int getColorId(Context context, String name) {
        return getResourceId(context, "color", name);
    }

    /**
     * Returns 0 for a null context, for an empty type, name or package name, and for an unknown
     * resource, so callers treat any non-positive result as missing.
     */
    public static int getResourceId(Context context, String type, String name) {
        if (context != null) {
            if (!TextUtils.isEmpty(type)) {
                if (!TextUtils.isEmpty(name)) {
                    String packageName = context.getPackageName();
                    if (TextUtils.isEmpty(packageName)) {
                        return 0;
                    }
                    int identifier = context.getResources().getIdentifier(name, type, packageName);
                    if (identifier <= 0) {
                        // The second attempt catches names passed with capitals, e.g. "Icon_Main"
                        // can still match icon_main.
                        identifier = context.getResources().getIdentifier(name.toLowerCase(), type, packageName);
                    }
                    if (identifier > 0) {
                        return identifier;
                    }
                    // Reached only when both lookups fail; the message goes to stderr and the
                    // method still returns 0.
                    System.err.println("failed to parse " + type + " resource \"" + name + '\"');
                }
            }
        }
        return 0;
    }

    public static int getViewId(Context context, String name) {
        return getResourceId(context, "id", name);
    }

    public static boolean isMainProcess(Context context) {
        boolean isMain = false;
        String packageName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        // First check: find this pid among the running processes and compare that process's name
        // with the package name, which is the main process's name.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = it.next();
                if (processInfo.pid == myPid) {
                    isMain = TextUtils.equals(packageName, processInfo.processName);
                    break;
                }
            }
        }
        if (!isMain) {
            // Falls back to the process name in /proc/<pid>/cmdline.
            int currentPid = android.os.Process.myPid();
            String processName = null;
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/" + currentPid + "/cmdline"));
                String line = bufferedReader.readLine();
                // cmdline holds NUL-separated arguments and no newline, so readLine returns the
                // whole content. trim strips the trailing NUL bytes because they sort below a
                // space.
                processName = !TextUtils.isEmpty(line) ? line.trim() : line;
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A failed read leaves processName null, and TextUtils.equals then yields false.
            isMain = TextUtils.equals(packageName, processName);
        }
        // Last resort on API 28 and above, where Application.getProcessName reports the current
        // process name directly.
        if (!isMain && Build.VERSION.SDK_INT >= 28) {
            return TextUtils.equals(packageName, Application.getProcessName());
        }
        return isMain;
    }

    public static boolean startsWith$default(String text, String prefix, boolean ignoreCase, int mask) {
        boolean ignore;
        // Bit 2 of the mask selects the default value of ignoreCase.
        if ((mask & 2) != 0) {
            ignore = false;
        } else {
            ignore = ignoreCase;
        }
        Intrinsics.checkNotNullParameter(text, "$this$startsWith");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        // Case-sensitive checks use String.startsWith. Otherwise the prefix is compared over its
        // full length from offset 0 of both strings.
        return !ignore ? text.startsWith(prefix) : regionMatchesImpl(text, 0, prefix, 0, prefix.length(), ignore);
    }

    public static final <T> Class<T> getJavaObjectType(KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "$this$javaObjectType");
        Class jClass = JvmClassMappingKt.getJavaClass(kClass);
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        // Primitive classes are swapped for their wrappers, e.g. int.class becomes Integer.class.
        // Any other class is returned unchanged.
        switch (jClass.getName()) {
            case "double":
                jClass = Double.class;
                break;
            case "int":
                jClass = Integer.class;
                break;
            case "byte":
                jClass = Byte.class;
                break;
            case "char":
                jClass = Character.class;
                break;
            case "long":
                jClass = Long.class;
                break;
            case "void":
                jClass = Void.class;
                break;
            case "boolean":
                jClass = Boolean.class;
                break;
            case "float":
                jClass = Float.class;
                break;
            case "short":
                jClass = Short.class;
                break;
            default:
                break;
        }
        return jClass;
    }

    /**
     * Returns an immutable one-entry map built from the pair's first and second values.
     */
    public static final <K, V> Map<K, V> singletonMap(Pair<? extends K, ? extends V> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map<K, V> singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
        return singletonMap;
    }

    /**
     * Delegates to Kotlin's default lazy, which runs the initializer at most once, on the first
     * access to the value, under synchronization.
     */
    public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    /**
     * Initial HashMap capacity that holds size entries under the default 0.75 load factor without
     * resizing. For example, 12 gives 12 / 0.75 + 1 = 17 and 2 gives 3. Sizes from 2^30 up give
     * Integer.MAX_VALUE, and negative sizes are returned unchanged.
     */
    public static final int calculateCapacity(int size) {
        if (size >= 0) {
            if (size < 3) {
                size++;
            } else if (size < 1073741824) {
                size = (int) ((((float) size) / 0.75f) + 1.0f);
            } else {
                size = Integer.MAX_VALUE;
            }
        }
        return size;
    }

    /**
     * The fallback comes first in the arguments. A null value is returned as is, because only an
     * exact empty string selects the fallback.
     */
    public static final String ifEmptyOr(String fallback, String value) {
        if (!Intrinsics.areEqual(value, "")) {
            return value;
        }
        return fallback;
    }

    public static final boolean regionMatchesImpl(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(text, "$this$regionMatches");
        Intrinsics.checkNotNullParameter(other, "other");
        // Case-sensitive comparison uses the overload without a flag, and the other case uses the
        // overload that takes ignoreCase. With out-of-range offsets or lengths both return false
        // instead of throwing.
        if (!ignoreCase) {
            return text.regionMatches(thisOffset, other, otherOffset, length);
        }
        return text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    /**
     * Matches Math.floorMod for a positive divisor: -7 % 3 is -1, so 3 is added and the result is
     * 2. A zero divisor throws ArithmeticException.
     */
    public static final int floorMod(int dividend, int divisor) {
        int remainder = dividend % divisor;
        if (remainder < 0) {
            remainder += divisor;
        }
        return remainder;
    }

    /**
     * Rebuilds the request target from already encoded parts, e.g. /a/b?x=1. OkHttp reports a null
     * query when the URL has no '?', but an empty query for a trailing '?', and in that case the
     * '?' is kept.
     */
    public static String buildRequestPath(HttpUrl httpUrl) {
        String encodedPath = httpUrl.encodedPath();
        String encodedQuery = httpUrl.encodedQuery();
        if (encodedQuery != null) {
            return encodedPath + '?' + encodedQuery;
        }
        return encodedPath;
    }

    /**
     * Only GET and HEAD are refused, and the match is case-sensitive, so any other method string,
     * including a lowercase get, may carry a body. A null method throws NullPointerException.
     */
    public static boolean permitsRequestBody(String method) {
        if (method.equals("GET") || method.equals("HEAD")) {
            return false;
        }
        return true;
    }
}
