package j2;

// Stand-in for androidx.transition's Transition.TransitionListener, under its merged obfuscated
// name and with the arguments R8 dropped, reached only by library bodies of merged classes;
// compile-only.
public interface t_2 {
    /** onTransitionStart */
    void e(v_2 transition);

    /** onTransitionEnd */
    void f(v_2 transition);

    /** onTransitionCancel */
    void d(v_2 transition);

    /** onTransitionPause */
    void b();

    /** onTransitionResume */
    void c();
}
