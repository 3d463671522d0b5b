package j2;

// Stand-in for androidx.transition's Transition, under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
public class v_2 {
}
