/*
 * Starts an ARouter navigation to a route path, copying each map entry onto the postcard as an
 * extra whose type follows the runtime class of the value. Keys are cast to String, the value
 * chain picks the matching with method, and navigation starts once all entries are copied.
 */
package app.battery;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//利用arouter 传值
public final  class StatsReporter {

    public static final StatsReporter instance = new StatsReporter();
    public final void navigate(String path, Map<String,?> params){
        // A null path or params map throws here before any routing work.
        Intrinsics.checkNotNullParameter(path, "path");
         Intrinsics.checkNotNullParameter(params, "params");
        final Postcard postcard = ARouter.getInstance().build(path);
         final Collection collection = new ArrayList(params.size());
        final Iterator iterator = params.entrySet().iterator();
        while(iterator.hasNext()){
            // A key that is not a String throws ClassCastException on the cast below.
            final Map.Entry entry = (Map.Entry) iterator.next();
            final Object value = entry.getValue();
            // Concrete types are tested before Serializable because String, the boxed numbers and
            // Boolean are all Serializable; an Integer 5 therefore goes through withInt, not
            // withSerializable.
            if(value instanceof String){
                collection.add(postcard.withString(((String) entry.getKey()), (String) entry.getValue()));
            }else if(value instanceof Integer){
                collection.add(postcard.withInt(((String) entry.getKey()), ((Number) entry.getValue()).intValue()));
            }else if(value instanceof Long){
                collection.add(postcard.withLong(((String) entry.getKey()), ((Number) entry.getValue()).longValue()));
            }else if(value instanceof Double){
                collection.add(postcard.withDouble(((String) entry.getKey()), ((Number) entry.getValue()).doubleValue()));
            }else if(value instanceof Short){
                collection.add(postcard.withShort(((String) entry.getKey()), ((Number) entry.getValue()).shortValue()));
            }else if(value instanceof Bundle){
                collection.add(postcard.withBundle(((String) entry.getKey()), (Bundle) entry.getValue()));
            }else if(value instanceof Float){
                collection.add(postcard.withFloat(((String) entry.getKey()), ((Number) entry.getValue()).floatValue()));
            }else if(value instanceof Boolean){
                collection.add(postcard.withBoolean(((String) entry.getKey()), ((Boolean) entry.getValue()).booleanValue()));
            }else if(value instanceof List){
                // Any List is copied into an ArrayList of String; the cast is unchecked, so
                // element types are not verified here.
                collection.add(postcard.withStringArrayList(((String) entry.getKey()), new ArrayList<String>((List<String>) entry.getValue())));
            }else if (value instanceof Serializable) {
                // Reached by any other Serializable value, such as a Map or an array of a
                // serializable type.
                collection.add(postcard.withSerializable(((String) entry.getKey()), (Serializable) entry.getValue()));
            } else {
                // Null values and values of any other type add no extra.
                collection.add(postcard);
            }
        }
        // Navigation is called without a Context argument.
        postcard.navigation();
    }
}
