/*
 * Defines an integer constant of zero shared as a default value.
 */
package app.common;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Defaults {

    public static final int DEFAULT_VALUE = 0;

    static {
        new CopyOnWriteArrayList<>();
    }
}
