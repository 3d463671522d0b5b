// Stand-in for Material Components' SwipeDismissBehavior (not on the class path; its drag helper
// under a merged obfuscated name), reached only by a library body of a merged class; compile-only.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    /** the view drag helper */
    public N1.d_2 a;
}
