package phonestate;

/** phone.ModeChangeListener under the name the collection's phone-state router implements. */
public interface ModeChangeListener extends phone.ModeChangeListener {
}
