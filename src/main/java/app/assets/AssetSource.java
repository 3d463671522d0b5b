package app.assets;

/** The asset source a model is read from (TunnelModel.openAssetStream's context). */
public interface AssetSource {
}
