package j2;

// Stand-in for an internal of androidx.transition (Transition.TransitionNotification, under its
// merged obfuscated name), reached only by library bodies of merged classes; compile-only.
public interface u_2 {
    void a(t_2 listener, v_2 transition, boolean isReverse);
}
