/*
 * Connects an OkHttp call to the ConfigDelegate callbacks: a received response is parsed by
 * HttpClient.parseResponse and passed to onSuccess, while a transport IOException goes straight to
 * onFailure.
 */
package app.http.client;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public final class ResponseCallback implements Callback {

    public final HttpClient client;

    public final HttpClient.ConfigDelegate config;

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Exceptions from parsing or from response handlers propagate out of this method instead
        // of reaching onFailure.
        HttpResponse result = client.parseResponse(config, response);
        if (result == null) {
            config.onFailure.invoke(new NullPointerException("response is null!"));
        } else {
            config.onSuccess.invoke(result);
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(exception, "e");
        config.onFailure.invoke(exception);
    }

    public ResponseCallback(HttpClient client, HttpClient.ConfigDelegate config) {
        this.client = client;
        this.config = config;
    }
}
