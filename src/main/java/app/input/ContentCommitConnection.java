/*
 * Wraps an IME InputConnection so committed content, such as an image URI, is offered to the
 * host's target view through ViewCompat.performReceiveContent before it reaches the wrapped
 * connection. commitContent builds a ContentInfoCompat from the clip description, content URI,
 * link URI and extras. It falls back to the wrapped connection only when the permission request
 * fails or the view leaves content unconsumed.
 */
package app.input;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CallbackAdapter host;

    public ContentCommitConnection(InputConnection inputConnection, CallbackAdapter callbackAdapter) {
        // Passing false fixes the wrapped target, so setTarget cannot replace it later.
        super(inputConnection, false);
        this.host = callbackAdapter;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i9, Bundle bundle) {
        InputContentInfoCompat localTaggedInputContentInfo =
                inputContentInfo == null ? null : InputContentInfoCompat.wrap(inputContentInfo);
        CallbackAdapter callbackAdapter = this.host;
        callbackAdapter.getClass();
        Bundle bundle2 = bundle;
        // Bit 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION. The read permission is taken before
        // the view sees the URI, and if requesting it throws, the commit goes to the wrapped
        // connection untouched.
        if ((i9 & 1) != 0) {
            try {
                localTaggedInputContentInfo.requestPermission();
            } catch (Exception e5) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e5);
                return super.commitContent(inputContentInfo, i9, bundle2);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) localTaggedInputContentInfo.unwrap();
            // The extras are copied so the caller's bundle is not changed, and the framework
            // InputContentInfo is stored under the androidx key for the receiver.
            bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        ClipDescription description = localTaggedInputContentInfo.getDescription();
        InputContentInfoCompat localTaggedInputContentInfo2 = localTaggedInputContentInfo;
        ClipData clipData2 = new ClipData(description, new ClipData.Item(localTaggedInputContentInfo2.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder contentBuilder = new ContentInfoCompat.Builder(clipData2, 2);
        // The link URI goes in through setLinkUri. The content URI already sits in the clip
        // item.
        contentBuilder.setLinkUri(localTaggedInputContentInfo2.getLinkUri());
        contentBuilder.setExtras(bundle2);
        ContentInfoCompat buildContentPayload = contentBuilder.build();
        // performReceiveContent returns the unconsumed remainder. Null means the view took
        // everything and the commit reports true; otherwise the original, uncopied bundle goes to
        // the wrapped connection.
        return ViewCompat.performReceiveContent((View) callbackAdapter.target, buildContentPayload) == null
                || super.commitContent(inputContentInfo, i9, bundle);
    }
}
