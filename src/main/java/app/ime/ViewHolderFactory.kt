/*
 * Makes a TaggedHolder for a View through the constructor reference.
 */
package app.ime

import android.view.View

private val VIEW_HOLDER_FACTORY: (View) -> TaggedHolder = ::TaggedHolder
