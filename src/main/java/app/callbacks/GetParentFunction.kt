/*
 * Holds ViewParent.getParent as a function value, which yields null above the root.
 */
package app.callbacks

import android.view.ViewParent

class GetParentFunction {
    companion object {
        val GET_PARENT: (ViewParent) -> ViewParent? = ViewParent::getParent
    }
}
