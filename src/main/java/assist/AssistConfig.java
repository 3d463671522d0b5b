package assist;

/** gnss.assist.AssistConfig under the name the GNSS timeout task reads it by. */
public abstract class AssistConfig extends gnss.assist.AssistConfig {
}
