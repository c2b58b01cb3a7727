/*
 * Response hook registered by NetworkSetup that extracts server-reported errors from successful
 * JSON bodies. It inspects only responses with state 200 whose body passes the "{" prefix check,
 * parses the body with Gson, and stores error_code and error_message in the response's extensions.
 * Parse failures are rethrown as Gson exceptions rather than swallowed, so a malformed 200 body
 * makes the hook itself throw.
 */
package app.network.config;

import app.http.client.HttpResponse;
import app.splash.AppUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.StringReader;

public final class ResponseErrorHandler extends Lambda<Unit> implements Function1<HttpResponse, Unit> {

    public static final ResponseErrorHandler INSTANCE = new ResponseErrorHandler();

    public ResponseErrorHandler() {
        super(1);
    }

    // Copies error_code and error_message of a JSON body into the response extensions
    @Override
    public final Unit invoke(HttpResponse httpResponse) {
        HttpUrl httpUrl;
        Request request;
        Intrinsics.checkNotNullParameter(httpResponse, "response");
        Response response = httpResponse.okHttpResponse;
        if (response == null || (request = response.request()) == null) {
            httpUrl = null;
        } else {
            httpUrl = request.url();
        }
        String.valueOf(httpUrl);
        // Responses with any other state pass through unchanged, and their error fields are not
        // extracted.
        if (httpResponse.state == 200) {
            String data = httpResponse.data;
            // Bodies that fail this prefix check, such as arrays or plain text, are left alone.
            if (AppUtils.startsWith$default(data, "{", false, 2)) {
                StringReader stringReader = new StringReader(httpResponse.data);
                JsonElement jsonElement;
                try {
                    // Parse leniently and require the whole body to be consumed
                    JsonReader jsonReader = new JsonReader(stringReader);
                    // The reader's previous lenient flag is saved here and restored in the finally
                    // block, whatever parseReader does.
                    boolean lenient = jsonReader.isLenient();
                    jsonReader.setLenient(true);
                    try {
                        jsonElement = JsonParser.parseReader(jsonReader);
                    } catch (StackOverflowError e) {
                        throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
                    } catch (OutOfMemoryError e) {
                        throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
                    } finally {
                        jsonReader.setLenient(lenient);
                    }
                    // A token after a complete value, as in {"a":1} x, fails the body even though
                    // the first object parsed.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                // getAsJsonObject throws unless the parsed element is a JsonObject.
                JsonObject json = jsonElement.getAsJsonObject();
                // For {"error_code":401,"error_message":"expired"} the extensions gain error_code
                // 401 and error_message "expired". A missing key adds nothing.
                if (json.has("error_code")) {
                    JsonElement errorCodeNode = json.get("error_code");
                    // Both 401 and "401" store 401. A value of "abc" throws NumberFormatException,
                    // and a JSON null also throws.
                    Integer errorCode = errorCodeNode.getAsInt();
                    Intrinsics.checkNotNullParameter(httpResponse, "<this>");
                    if (errorCode != null) {
                        httpResponse.extensions.put("error_code", errorCode);
                    }
                }
                if (json.has("error_message")) {
                    JsonElement errorMessageNode = json.get("error_message");
                    // A numeric message is stored as its text, so 7 becomes "7". A JSON null here
                    // throws.
                    String errorMessage = errorMessageNode.getAsString();
                    Intrinsics.checkNotNullParameter(httpResponse, "<this>");
                    if (errorMessage != null) {
                        httpResponse.extensions.put("error_message", errorMessage);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
