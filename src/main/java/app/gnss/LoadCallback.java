/*
 * Receives a model load result and posts a DeferredTask carrying the code and text to the model's
 * listener. Parsing, render setup or the fallback download then happen in that task, using the
 * file name, base name and request parameters held here.
 */
package app.gnss;

import app.ime.TaggedHolder;

import app.support.EntryImageLoader;

import app.download.RequestParams;

public final class LoadCallback extends EntryImageLoader {
   public final TunnelModel model;
   public final String fileName;
   public final String baseName;
   public final RequestParams pathHolder;

   public LoadCallback(TunnelModel model, String fileName, String baseName, RequestParams pathHolder) {
      this.model = model;
      this.fileName = fileName;
      this.baseName = baseName;
      this.pathHolder = pathHolder;
   }

   @Override
   public final void onResult(int code, String data) {
      ((TaggedHolder)this.model.listener).postTask(new DeferredTask(this, code, data));
   }
}
