package base;

/** core.EventReporter2 under the name the GNSS loss record is reported by. */
public abstract class EventReporter2 extends core.EventReporter2 {
}
