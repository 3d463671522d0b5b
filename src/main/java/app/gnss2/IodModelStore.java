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

    /**
     * The model server's answer to the model request (BackgroundTask kind 0): a new model goes
     * into the model folder under the model's name and its eTag is kept, so that the next request
     * asks for a newer one only. A failed request may be sent again.
     */
    public final void onModelAnswer(app.download.HttpResponse response) {
        if (response == null || response.statusCode >= 400 || response.error != null) {
            loaded = false;
            return;
        }
        if (response.statusCode != 200 || response.body == null || response.body.length == 0) {
            return;
        }
        try {
            java.io.File dir = new java.io.File(iod.registry.StringUtils.dataDir + "/gnss/model/RF");
            dir.mkdirs();
            java.nio.file.Files.write(new java.io.File(dir, modelName).toPath(), response.body);
            String eTag = response.getHeader("ETag");
            if (eTag != null) {
                GoogleMapKt.putString("model_eTag_" + modelName, eTag);
            }
        } catch (java.io.IOException e) {
            loaded = false;
            maps.loader.MapsSupport.logErrorException("ModelLoader", e);
        }
    }
}
