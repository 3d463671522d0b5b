package app.collect;

import app.cache.FenceRegistry;
import location.collection.CollectConfig;
import location.collection.CollectState;

import org.json.JSONObject;

/**
 * Reads the cloud config's "c" section into the collection's registry: "ce" switches the batch
 * collection (the config), "te" its trace, "tr" the track records (the state); a missing key keeps
 * the current value.
 */
public final class CollectConfigParser {
    private CollectConfigParser() {
    }

    public static void parse(JSONObject section, FenceRegistry registry) {
        if (section == null) {
            return;
        }
        CollectConfig config = (CollectConfig) registry.config;
        config.enabled = section.optInt("ce", config.enabled ? 1 : 0) == 1;
        CollectConfig.traceEnabled = section.optInt("te", CollectConfig.traceEnabled ? 1 : 0) == 1;
        CollectState state = (CollectState) registry.state;
        state.ready = section.optInt("tr", state.ready ? 1 : 0) == 1;
    }
}
