package app.input;

import app.callbacks.ContentBuilder;
import app.callbacks.ContentBuilderImpl;
import app.callbacks.ContentPayload;
import app.callbacks.ViewCompatStore;
import app.dispatch.TaggedWrapper;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Routes content an IME commits to the host view's receive-content path. It falls back to the
 * wrapped connection only when some content is left over.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CallbackAdapter host;

    public ContentCommitConnection(InputConnection inputConnection, CallbackAdapter callbackAdapter) {
        // Non-mutable, so the wrapped target cannot be replaced later.
        super(inputConnection, false);
        this.host = callbackAdapter;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i9, Bundle bundle) {
        TaggedWrapper localTaggedInputContentInfo =
                inputContentInfo == null ? null : new TaggedWrapper(new TaggedWrapper(inputContentInfo), 21);
        CallbackAdapter callbackAdapter = this.host;
        callbackAdapter.getClass();
        Bundle bundle2 = bundle;
        // Flag bit 1 asks for temporary URI read permission. It must be granted before the content
        // is passed on. If the request fails, the commit goes straight to the wrapped connection
        // unchanged.
        if ((i9 & 1) != 0) {
            try {
                ((TaggedWrapper) localTaggedInputContentInfo.value).requestUriPermission();
            } catch (Exception e5) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e5);
                return super.commitContent(inputContentInfo, i9, bundle2);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((TaggedWrapper) localTaggedInputContentInfo.value).value;
            // The caller's extras are copied, not changed, and the content info is added under the
            // key that receivers look up.
            bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        ClipDescription description = ((InputContentInfo) ((TaggedWrapper) localTaggedInputContentInfo.value).value).getDescription();
        TaggedWrapper localTaggedInputContentInfo2 = (TaggedWrapper) localTaggedInputContentInfo.value;
        ClipData clipData2 = new ClipData(description, new ClipData.Item(((InputContentInfo) localTaggedInputContentInfo2.value).getContentUri()));
        ContentBuilder contentBuilder;
        // API 31 and up uses the platform-backed builder. Older releases fill the compat builder
        // by hand. Both use source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new TaggedWrapper((Object) clipData2, 2);
        } else {
            ContentBuilderImpl contentBuilderImpl = new ContentBuilderImpl();
            contentBuilderImpl.clip = clipData2;
            contentBuilderImpl.source = 2;
            contentBuilder = contentBuilderImpl;
        }
        // The link URI goes in through setContentUri. The content URI already sits in the clip
        // item.
        contentBuilder.setContentUri(((InputContentInfo) localTaggedInputContentInfo2.value).getLinkUri());
        contentBuilder.setExtras(bundle2);
        ContentPayload buildContentPayload = contentBuilder.build();
        // A null result means the view consumed everything, so the commit counts as handled.
        // Otherwise the wrapped connection gets the original, uncopied extras.
        return ViewCompatStore.performReceiveContent((View) callbackAdapter.target, buildContentPayload) == null
                || super.commitContent(inputContentInfo, i9, bundle);
    }
}
