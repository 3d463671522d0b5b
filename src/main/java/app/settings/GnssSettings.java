package app.settings;

/** gnss.assist.AgnssConfig under the name the fence model's loaders set it by. */
public abstract class GnssSettings extends gnss.assist.AgnssConfig {
}
