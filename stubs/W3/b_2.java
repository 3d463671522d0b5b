// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The continuation of onSuccessTask.
package W3;

public interface b_2 {
    N5.m_2 I(Object result) throws Exception;
}
