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
    /**
     * Builds an ARouter postcard for path and copies each parameter through the setter that
     * matches the value's runtime class. Then it navigates. Keys must be Strings because each one
     * is cast. The order of the checks decides which setter a value gets.
     */
    public final void navigate(String path, Map<String,?> params){
        Intrinsics.checkNotNullParameter(path, "path");
         Intrinsics.checkNotNullParameter(params, "params");
        final Postcard postcard = ARouter.getInstance().build(path);
         final Collection collection = new ArrayList(params.size());
        final Iterator iterator = params.entrySet().iterator();
        while(iterator.hasNext()){
            final Map.Entry next = (Map.Entry) iterator.next();
            final Object value = next.getValue();
            if(value instanceof String){
                collection.add(postcard.withString(((String) next.getKey()), (String) next.getValue()));
            }else if(value instanceof Integer){
                collection.add(postcard.withInt(((String) next.getKey()), ((Number) next.getValue()).intValue()));
            }else if(value instanceof Long){
                collection.add(postcard.withLong(((String) next.getKey()), ((Number) next.getValue()).longValue()));
            }else if(value instanceof Double){
                collection.add(postcard.withDouble(((String) next.getKey()), ((Number) next.getValue()).doubleValue()));
            }else if(value instanceof Short){
                collection.add(postcard.withShort(((String) next.getKey()), ((Number) next.getValue()).shortValue()));
            }else if(value instanceof Bundle){
                collection.add(postcard.withBundle(((String) next.getKey()), (Bundle) next.getValue()));
            }else if(value instanceof Float){
                collection.add(postcard.withFloat(((String) next.getKey()), ((Number) next.getValue()).floatValue()));
            }else if(value instanceof Boolean){
                collection.add(postcard.withBoolean(((String) next.getKey()), ((Boolean) next.getValue()).booleanValue()));
            }else if(value instanceof List){
                collection.add(postcard.withStringArrayList(((String) next.getKey()), new ArrayList<String>((List<String>) next.getValue())));
            }else if (value instanceof Serializable) {
                collection.add(postcard.withSerializable(((String) next.getKey()), (Serializable) next.getValue()));
            } else {
                collection.add(postcard);
            }
        }
        postcard.navigation();
    }
}
