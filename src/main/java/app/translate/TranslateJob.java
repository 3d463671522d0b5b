/*
 * Runs one translation request as a coroutine body: invoke builds a fresh job through create and
 * runs invokeSuspend, which looks up the target language for key, signs and posts a form request
 * to a remote translation endpoint, and reads the first translated string from the JSON reply. The
 * HTTP call blocks, and invokeSuspend never returns the suspended marker, so the whole request
 * runs on whatever thread resumes the coroutine. Any failure yields null rather than an exception,
 * except a failed input result, which is rethrown.
 */
package app.translate;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import okhttp3.Request;
import okhttp3.ResponseBody;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Translation coroutine that signs the request and calls the Baidu translation API.
 */
public final class TranslateJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String key;
    public final String text;
    public final String fromLang;

    public TranslateJob(String key, String text, String fromLang, Continuation continuation) {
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
        // The receiver obj is ignored; only the three strings are copied into the new job.
        String text = this.text;
        String fromLang = this.fromLang;
        return new TranslateJob(this.key, text, fromLang, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TranslateJob) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Signs the Baidu request, sends the HTTP POST and parses dst from trans_result.
     * Returns a pair of the key and the translated text, or null on failure.
     */
    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);

        String key = this.key;
        String toLang = (String) TranslationConfig.INSTANCE.getAlternateLanguageCodes().get(key);
        // A key with no entry in getAlternateLanguageCodes ends the job with null before any
        // network call.
        if (toLang == null) {
            return null;
        }

        String text = this.text;
        String fromLang = this.fromLang;
        String translated = null;

        try {
            // The salt is the current time in milliseconds and appears both in the signed string
            // and in the body; the signature is taken over the raw text, while only q is
            // URL-encoded in the body, and from and to are sent as given.
            String salt = String.valueOf(System.currentTimeMillis());
            String signStr = TranslationConfig.INSTANCE.getAppId() + text + salt + TranslationConfig.INSTANCE.getAppSecret();
            String sign = TranslationConfig.INSTANCE.onMd5(signStr);

            String encodedText = URLEncoder.encode(text, "UTF-8");
            String body = "q=" + encodedText
                    + "&from=" + fromLang
                    + "&to=" + toLang
                    + "&appid=" + TranslationConfig.INSTANCE.getAppId()
                    + "&salt=" + salt
                    + "&sign=" + sign;

            Request.Builder builder = new Request.Builder();
            builder.url("https://fanyi-api.baidu.com/api/trans/vip/translate");
            builder.post(RequestBody.create(body, MediaType.get("application/x-www-form-urlencoded")));
            Request request = builder.build();

            ResponseBody responseBody = TranslationConfig.INSTANCE.getHttpClient().newCall(request).execute().body();
            if (responseBody != null) {
                String responseStr = responseBody.string();
                JSONObject json = new JSONObject(responseStr);
                // A reply without trans_result makes getJSONArray throw, which the catch below
                // logs; an empty array leaves translated null.
                JSONArray transArray = json.getJSONArray("trans_result");
                if (transArray.length() > 0) {
                    translated = transArray.getJSONObject(0).getString("dst");
                }
            }
        } catch (Exception e) {
            Log.e("TranslationService", "Baidu translate failed", e);
        }

        // A Pair of key and its translation, or null when no dst was read.
        return translated != null ? new Pair(key, translated) : null;
    }
}
