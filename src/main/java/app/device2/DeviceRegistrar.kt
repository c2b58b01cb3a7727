/*
 * Sends a one-time device registration to common/regist_device_v3 with the given map, unless
 * AppUtils already reports success for appContext. The request is collected in a ConfigDelegate
 * and passed through every handler in the client's lazy request registry. A body is then built to
 * match the Content-Type header, and the delegate's values are merged with the client-wide
 * HttpRequest config. A shared OkHttpClient is created if none exists, and the call is run either
 * on the calling thread or through ResponseCallback. On success the given handler is stored in
 * callback and invoked with the response.
 */
package app.device2

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.splash.AppUtils
import app.network.config.AppContext
import app.network.config.NetworkHolder
import app.http.client.ByteFile
import app.http.client.HttpClient
import app.http.client.HttpRequest
import app.http.client.RequestRegistry
import app.http.client.ResponseCallback
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
object DeviceRegistrar {

    var appConfig: AppConfig? = null

    /**
     * Set only when a request succeeds, just before that same handler is invoked with the
     * response.
     */
    var callback: UdiResponseHandler? = null

    var appContext: Context? = null

    fun registerDevice(anonymousUidMap: HashMap<String, String>, action: Action?, callback: UdiResponseHandler?) {

        Log.d("LazyNetTag", "isCreateUdiSucc=${AppUtils.isUdiSuccess(appContext)}")
        Log.d("LazyNetTag", "map=${anonymousUidMap}")

        // A device already registered sends nothing, and its callback is never invoked.
        if (AppUtils.isUdiSuccess(appContext)) {
            return
        }

        Log.d("LazyNetTag", "baseURL=https://api.example/")

        // 获取 HTTP 客户端实例
        val httpClient: HttpClient = NetworkHolder.getHttpClient(AppContext.getInstance())

        // The delegate wraps a fresh HttpRequest, and its fields hold per-request values that are
        // merged with httpClient.config further down.
        val delegate = HttpClient.ConfigDelegate(HttpRequest())

        delegate.apply {

            baseURL = "https://api.example/"

            url = "common/regist_device_v3"

            // Depending on method and Content-Type, this map becomes query parameters, form fields
            // or multipart parts.
            data = anonymousUidMap

            //请求成功后的操作回调
            onSuccess = {
                DeviceRegistrar.callback = callback
                callback?.invoke(it)
            }

            onFailure = {
                Log.d("LazyNetTag", "onError=$it")
            }
        }

        // Each registered handler gets the delegate before any body is built, so changes they make
        // to headers or data are seen below; the cast requires the lazy list to be an ArrayList of
        // handlers.
        for (handler in httpClient.services.requestRegistryLazy.value.lazyRequests.value as ArrayList<RequestRegistry.RequestHandler>) {
            handler.fulfilled(delegate)
        }

        // Assigned after the handlers run, so any method they set is replaced by POST.
        delegate.method = "POST"

        // Only the exact key "Content-Type" is read; with no such header, no request body is built
        // in this block.
        val contentType = delegate.headers["Content-Type"]

        if (contentType != null) {

            val lowercaseContentType = contentType.lowercase(Locale.getDefault())

            // The whole lowercased value is compared, so "multipart/form-data; boundary=x" does
            // not match and falls to the raw-body branch.
            if (lowercaseContentType == "multipart/form-data") {

                //构建 multipart/form-data 请求体
                val mediaType = MediaType.parse("multipart/form-data;")

                val multipartBuilder = MultipartBody.Builder()

                multipartBuilder.setType(MultipartBody.FORM)

                // Files and ByteFiles become file parts named after the file, and arrays add one
                // part per File or ByteFile item while skipping other items; any other value is
                // sent as its toString text.
                for ((key, value) in delegate.data) {
                    when (value) {
                        is File -> multipartBuilder.addFormDataPart(key, value.name, RequestBody.create(mediaType, value))

                        is ByteFile -> multipartBuilder.addFormDataPart(
                            key,
                            value.name,
                            RequestBody.create(mediaType, value.data)
                        )

                        is Array<*> -> {
                            for (item in value) {
                                if (item is ByteFile) {
                                    multipartBuilder.addFormDataPart(key, item.name, RequestBody.create(mediaType, item.data))
                                }
                                if (item is File) {
                                    multipartBuilder.addFormDataPart(key, item.name, RequestBody.create(mediaType, item))
                                }
                            }
                        }

                        else -> multipartBuilder.addFormDataPart(key, value.toString())
                    }
                }

                delegate.requestBody = multipartBuilder.build()

            } else if (lowercaseContentType == "application/x-www-form-urlencoded") {

                val formBuilder = FormBody.Builder()

                //设置请求参数
                for (key in delegate.data.keys) {

                    // A null value is sent as the text "null".
                    val value = delegate.data[key].toString()

                    formBuilder.add(key, value)
                }

                delegate.requestBody = formBuilder.build()

            } else {

                //构建普通请求体
                delegate.requestBody = RequestBody.create(
                    MediaType.parse(contentType),
                    delegate.body
                )
            }
        }

        // This is the client-wide configuration that fills in or overrides the delegate's values
        // below.
        val config: HttpRequest = httpClient.config

        delegate.apply {

            // The per-request value wins when non-empty and the client-wide config is the
            // fallback.
            baseURL = AppUtils.ifEmptyOr(
                config.baseURL,
                baseURL
            )

            url = AppUtils.ifEmptyOr(
                config.url,
                url
            )

            val mergedMethod = AppUtils.ifEmptyOr(
                config.method,
                method
            )

            method = if (mergedMethod == "") "GET" else mergedMethod

            body = AppUtils.ifEmptyOr(
                config.body,
                body
            )

            //设置超时时间（毫秒）
            var timeoutValue = config.timeout

            // A non-zero per-request timeout replaces the config one, and 0 on both sides gives
            // 30000 ms; for example, request 0 with config 5000 yields 5000.
            if (timeout != 0L) {
                timeoutValue = timeout
            }

            timeout = if (timeoutValue == 0L) 30000L else timeoutValue

            //添加头部参数
            val configHeaders: Map<String, String> = config.headers

            val reqHeaders: Map<String, String> = headers

            // The copy keeps the request headers' order, and the loop writes every config header
            // whose key is missing or whose value differs, so config wins on conflicts: request
            // Accept=a with config Accept=b ends as b.
            val mergedHeaders: MutableMap<String, String> = LinkedHashMap(reqHeaders)

            for ((key, configValue) in configHeaders) {

                val reqValue = reqHeaders[key]

                // 仅当 reqHeaders 不包含该 key 或 值不同时才覆盖
                if (!reqHeaders.containsKey(key) || reqValue != configValue) {

                    mergedHeaders[key] = configValue

                }
            }

            headers = mergedHeaders
        }

        /* 对于 Call 请求客户端，如果 OkHttpClient 为空则初始化默认客户端 */
        if (httpClient.okHttpClient == null) {

            // Built only when the client has none, so the timeout of the first call is fixed into
            // the shared client and later calls reuse it.
            val okBuilder = OkHttpClient().newBuilder()

            /*设置超时时间（链式调用）*/
            okBuilder.connectTimeout(delegate.timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(delegate.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(delegate.timeout, TimeUnit.MILLISECONDS)

            /*添加日志拦截器*/
            val httpLogInterceptor = HttpLoggingInterceptor()

            // Level NONE makes the interceptor log nothing.
            httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

            okBuilder.addNetworkInterceptor(httpLogInterceptor)

            httpClient.okHttpClient = okBuilder.build()
        }

        //构建并配置 OkHttp 的 Call 对象。
        val lowercaseUrl = delegate.url.lowercase(Locale.getDefault())

        //构建满足App业务的URL
        val finalUrl: String =
            if (lowercaseUrl.startsWith("http")) delegate.url else delegate.baseURL + delegate.url

        //如果方法为GET则将参数拼接在URL上
        val httpUrl: HttpUrl? = HttpUrl.parse(finalUrl)?.let {
            val urlBuilder = it.newBuilder()
            // A url starting with "http" is used as it is; otherwise baseURL is prepended. Data is
            // added as query parameters only for GET, and since the method was forced to POST
            // above, here it travels in the body.
            if (delegate.method == "GET") {
                for ((key, value) in delegate.data) {
                    urlBuilder.addQueryParameter(key, value?.toString())
                }
            }
            urlBuilder.build()
        }

        val requestBuilder = Request.Builder()

        // If HttpUrl.parse rejected finalUrl, the raw string overload is used, and OkHttp throws
        // on an invalid URL there.
        httpUrl?.let {
            requestBuilder.url(it)
        } ?: requestBuilder.url(finalUrl)

        requestBuilder.method(delegate.method, delegate.requestBody)

        requestBuilder.headers(Headers.of(delegate.headers))

        val request = requestBuilder.build()

        val call: Call? = httpClient.okHttpClient?.newCall(request)

        // 同步执行请求，否则加入队列异步执行
        if (delegate.config.isFollowRedirects) {
            // When isFollowRedirects is true, the call blocks the current thread and any exception
            // goes to onFailure, which here only logs it. Otherwise the call is enqueued, and
            // OkHttp delivers the result to ResponseCallback.
            try {
                httpClient.parseResponse(delegate, call?.execute())
            } catch (e: Exception) {
                delegate.onFailure(e)
            }
        } else {

            val responseCallback = ResponseCallback(
                httpClient,
                delegate
            )

            call?.enqueue(responseCallback)
        }
    }

    interface Action {

        fun run()

    }
}
