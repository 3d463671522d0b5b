package app.about;

import base.UnitValue;

import app.lambdas.CategoryViewModel;

import com.cymedex.kiro.data.model.Entry;

import functions.Action;
import functions.ComposeFunction;

import lambda.ComposableLambdaFactory;

import material.Buttons;

import runtime.ComposerDefaults;
import runtime.StateHolder;
import runtime.UiComposer;
import runtime.UiComposerImpl;

import app.translate.LanguageSettings;

/**
 * Draws a button whose click handler is remembered across recompositions and whose content comes
 * from the language settings.
 */
public final class ContentLambda implements ComposeFunction {

    public final CategoryViewModel viewModel;
    public final Entry entry;
    public final Action onDismiss;
    public final StateHolder showSheet;
    public final LanguageSettings content;

    public ContentLambda(CategoryViewModel viewModel, Entry entry, Action onDismiss, StateHolder showSheet, LanguageSettings content) {
        this.viewModel = viewModel;
        this.entry = entry;
        this.onDismiss = onDismiss;
        this.showSheet = showSheet;
        this.content = content;
    }

    @Override
    public final Object invoke(Object invoke1, Object invoke2) {
        UiComposer composer = (UiComposer) invoke1;
        UiComposerImpl composerImpl;
        // Skips only when the low two bits equal 2 and the composer is skipping.
        if ((((Number) invoke2).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
            composerImpl.skipGroup();
        } else {
            UiComposerImpl $composer = (UiComposerImpl) composer;
            // This group must be closed by endGroup on every path, including before the button is
            // drawn.
            $composer.startGroup(1659414932);
            CategoryViewModel categoryViewModel = viewModel;
            boolean changed = $composer.changed(categoryViewModel);
            Entry entry = this.entry;
            changed |= $composer.changed(entry);
            Action action = onDismiss;
            changed |= $composer.changedInstance(action);
            Object object = $composer.rememberedValue();
            // The handler is rebuilt only when viewModel, entry or onDismiss changed, or nothing
            // is remembered yet. showSheet is not part of this check, so a new showSheet alone
            // keeps the old handler.
            if (changed || object == ComposerDefaults.EMPTY) {
                object = new EntryMapListLambda(categoryViewModel, entry, action, showSheet);
                $composer.updateRememberedValue(object);
            }
            Action onClick = (Action) object;
            $composer.endGroup(false);
            Buttons.button(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaFactory.create(363984811, new LanguageContentLambda(content, 1), $composer),
                    $composer,
                    805306368
            );
        }
        return UnitValue.VALUE;
    }
}
