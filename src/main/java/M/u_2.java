package M;

/** A handler under the name the 3DMA model loader posts its download by: y posts the task. */
public interface u_2 {
    void y(Runnable task);
}
