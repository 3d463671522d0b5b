package app.gnss2;

import app.ime.TaggedHolder;

import core.AppContext;

import prefs.GoogleMapKt;

import service.CellRequestCallback;
import service.ServiceFactory;

/**
 * Model name and URL are fixed at construction, and storage is created from the given config.
 */
public final class IodModelStore {
    public volatile boolean loaded;
    public final int mode;

    public final String modelUrl;
    public final String modelName;
    public final TaggedHolder storage;

    public IodModelStore(CellRequestCallback config, int mode) {
        this.mode = mode;
        this.modelName = "gnss_cn0_model";
        this.modelUrl = "https://aloc-modeldata.amap.com/model/get";
        this.storage = ((ServiceFactory) AppContext.serviceFactory).create(config, null);
    }

    /**
     * Both mode branches behave the same: the key is stored only when saveModelContent is true,
     * and nothing is stored otherwise.
     */
    public final void saveSetting(String modelKey, boolean saveModelContent) {
        switch (mode) {
            case 0:
                if (saveModelContent) {
                    GoogleMapKt.putString("iod_model_settings", modelKey);
                }
                break;
            default:
                if (saveModelContent) {
                    GoogleMapKt.putString("iod_model_settings", modelKey);
                }
        }
    }
}
