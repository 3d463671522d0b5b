/*
 * Empty abstract base type that gives painter hosts the state Holder interface.
 */
package painter;

import state.Holder;

public abstract class AbstractPainterHost implements Holder {
}
