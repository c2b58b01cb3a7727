/*
 * Request hook registered by NetworkSetup. It serialises the request's data to JSON and stores the
 * resulting text as the request body.
 */
package app.network.config;

import app.http.client.HttpConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ConfigJsonWriter extends Lambda<Unit> implements Function1<HttpConfig, Unit> {

    public static final ConfigJsonWriter INSTANCE = new ConfigJsonWriter();

    public ConfigJsonWriter() {
        super(1);
    }

    @Override
    public final Unit invoke(HttpConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // If getData is a map such as id=5, org.json produces the body {"id":5}.
        String json = new JSONObject(config.getData()).toString();
        Intrinsics.checkNotNullExpressionValue(json, "jsonData.toString()");
        config.setBody(json);
        return Unit.INSTANCE;
    }
}
