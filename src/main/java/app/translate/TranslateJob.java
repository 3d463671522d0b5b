package app.translate;

import base.CoordinatePair;
import base.UnitValue;

import suspend.SuspendLambda;

import intrinsics.CoroutineSuspendState;

import results.CoroutineUtils;

import continuation.Continuation;

import functions.ComposeFunction;

import core.PermissionCheck;
import core.AppContext;

import scope.JobScope;

import android.util.Log;

import http.RequestBuilder;

import web.ContentType;
import web.HttpRequest;
import web.ResponseContent;

import java.net.URLEncoder;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Translation coroutine that signs the request and calls the Baidu translation API.
 */
public final class TranslateJob extends SuspendLambda implements ComposeFunction {

    public final String key;
    public final String text;
    public final String fromLang;

    public TranslateJob(String key, String text, String fromLang, Continuation continuation) {
        // Arity 2 matches invoke, which receives the scope and the continuation.
        super(2, continuation);
        this.key = key;
        this.text = text;
        this.fromLang = fromLang;
    }

    /**
     * Creates a TranslateJob continuation carrying the target key and source text.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies key, text and fromLang into a fresh job. obj is not used.
        String text = this.text;
        String fromLang = this.fromLang;
        return new TranslateJob(this.key, text, fromLang, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TranslateJob) create((JobScope) scope, (Continuation) continuation))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    /**
     * Signs the Baidu request, sends the HTTP POST and parses dst from trans_result.
     * Returns a pair of the key and the translated text, or null on failure.
     */
    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSuspendState suspendState = CoroutineSuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        CoroutineUtils.throwOnFailure(input);

        String key = this.key;
        String toLang = (String) TranslationConfig.alternateLanguageCodes.get(key);
        // When no target language is mapped for key, null is returned before any request is sent.
        if (toLang == null) {
            return null;
        }

        String text = this.text;
        String fromLang = this.fromLang;
        String translated = null;

        try {
            // salt goes into both the signature and the body, so both must use this one value.
            String salt = String.valueOf(System.currentTimeMillis());
            // The signature covers the raw text, not the URL-encoded form. The order appId, text,
            // salt, secret matters.
            String signStr = TranslationConfig.appId + text + salt + TranslationConfig.appSecret;
            String sign = TranslationConfig.md5(signStr);

            String encodedText = URLEncoder.encode(text, "UTF-8");
            // Only text is encoded here. fromLang, toLang and appid must already be form-safe.
            String body = "q=" + encodedText
                    + "&from=" + fromLang
                    + "&to=" + toLang
                    + "&appid=" + TranslationConfig.appId
                    + "&salt=" + salt
                    + "&sign=" + sign;

            RequestBuilder builder = new RequestBuilder(8);
            builder.url("https://fanyi-api.baidu.com/api/trans/vip/translate");
            Pattern mediaType = ContentType.TYPE_PATTERN;
            builder.post(PermissionCheck.createBody(body, AppContext.toMediaType("application/x-www-form-urlencoded")));
            HttpRequest request = builder.build();

            // execute runs synchronously and blocks the current thread until the response arrives.
            ResponseContent responseBody = TranslationConfig.httpClient.newCall(request).execute().body;
            if (responseBody != null) {
                String responseStr = responseBody.readText();
                JSONObject json = new JSONObject(responseStr);
                // A response without trans_result throws here and ends as a null result.
                JSONArray transArray = json.getJSONArray("trans_result");
                if (transArray.length() > 0) {
                    // Only the first segment's dst is used. An empty array leaves the result null.
                    translated = transArray.getJSONObject(0).getString("dst");
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller only sees null.
            Log.e("TranslationService", "Baidu translate failed", e);
        }

        return translated != null ? new CoordinatePair(key, translated) : null;
    }
}
