package app.http.client;

import g.g0;

import java.io.IOException;

/**
 * Routes the outcome of an asynchronous call to the callbacks held by its ConfigDelegate.
 */
public final class ResponseCallback implements g.i_2 {

    public final HttpClient client;

    public final HttpClient.ConfigDelegate config;

    @Override
    public void a(g.h_2 call, g0 response) {
        e.h.c.f_2.e(call, "call");
        e.h.c.f_2.e(response, "response");
        HttpResponse result = client.parseResponse(config, response);
        // parseResponse returns null only for a null response, which is reported as a failure
        // instead of a success.
        if (result == null) {
            config.onFailure.d(new NullPointerException("response is null!"));
        } else {
            config.onSuccess.d(result);
        }
    }

    @Override
    public void b(g.h_2 call, IOException exception) {
        e.h.c.f_2.e(call, "call");
        e.h.c.f_2.e(exception, "e");
        config.onFailure.d(exception);
    }

    public ResponseCallback(HttpClient client, HttpClient.ConfigDelegate config) {
        this.client = client;
        this.config = config;
    }
}
