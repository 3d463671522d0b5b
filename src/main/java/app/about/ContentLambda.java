/*
 * Composable content that, unless Compose skips it, draws a material3 Button whose click handler
 * deletes the given entry. The handler is an EntryMapListLambda built from the view model, entry,
 * onDismiss, the showSheet state and the local Context. It is kept across recompositions in the
 * composer's remembered slot and is rebuilt only when the view model, the entry or the onDismiss
 * instance changes. The button's label comes from a LanguageContentLambda over the language
 * settings.
 */
package app.about;

import app.lambdas.CategoryViewModel;

import com.cymedex.kiro.data.model.Entry;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.translate.LanguageSettings;

public final class ContentLambda implements Function2 {

    public final CategoryViewModel viewModel;
    public final Entry entry;
    public final Function0 onDismiss;
    /**
     * A Compose state holder that is handed to the click handler; it is not a remember key, so a
     * new state object alone does not rebuild the handler.
     */
    public final MutableState showSheet;
    public final LanguageSettings content;

    public ContentLambda(CategoryViewModel viewModel, Entry entry, Function0 onDismiss, MutableState showSheet, LanguageSettings content) {
        this.viewModel = viewModel;
        this.entry = entry;
        this.onDismiss = onDismiss;
        this.showSheet = showSheet;
        this.content = content;
    }

    @Override
    public final Object invoke(Object invoke1, Object invoke2) {
        Composer composer = (Composer) invoke1;
        Composer composerImpl;
        // The same skip test used by the icon lambdas: low two mask bits equal to 2 while the
        // composer is skipping means the previous button is kept.
        if ((((Number) invoke2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Composer $composer = composer;
            // The delete also removes the entry's photo files, which it finds through the context.
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // This group must be closed by endReplaceGroup on every path, including before the button is
            // drawn.
            $composer.startReplaceGroup(1659414932);
            CategoryViewModel categoryViewModel = viewModel;
            // changed compares the view model and entry by equality, while changedInstance
            // compares onDismiss by identity, so a new but equal lambda still counts as a change.
            boolean changed = $composer.changed(categoryViewModel);
            Entry entry = this.entry;
            changed |= $composer.changed(entry);
            Function0 action = onDismiss;
            changed |= $composer.changedInstance(action);
            Object object = $composer.rememberedValue();
            // Composer.Companion.getEmpty() is the value of a slot that holds nothing yet, so the
            // first composition always builds the handler even when no key changed.
            if (changed || object == Composer.Companion.getEmpty()) {
                // showSheet and context are captured here but are not keys; if only they change,
                // the old handler with the old values stays in use.
                object = new EntryMapListLambda(categoryViewModel, entry, action, showSheet, context);
                $composer.updateRememberedValue(object);
            }
            // The remembered slot holds an Object, so it is cast back to the Function0 that Button
            // expects as onClick.
            Function0 onClick = (Function0) object;
            $composer.endReplaceGroup();
            ButtonKt.Button(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda($composer, 363984811, true, new LanguageContentLambda(content, 1)),
                    $composer,
                    805306368,
                    // Every parameter but onClick and content takes its default (enabled included).
                    510
            );
        }
        return kotlin.Unit.INSTANCE;
    }
}
