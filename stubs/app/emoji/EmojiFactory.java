// Stand-in for an internal of emoji2 (EmojiEditableFactory), reached only by library bodies of merged classes;
// compile-only.
package app.emoji;

import android.text.Editable;

public final class EmojiFactory extends Editable.Factory {
    public static volatile EmojiFactory instance;
    public static final Object lock = new Object();
    public static Class<?> watcherClass;
}
