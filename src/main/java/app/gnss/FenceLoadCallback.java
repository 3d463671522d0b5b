/*
 * Completes the download path of a kind 0 DeferredTask. When the fetched text arrives with code 1,
 * it is parsed into the LoadCallback's model and render data is set up from baseName. The status
 * goes into GnssSettings.modelStatus: a nonzero result from the render setup is used as it is, and
 * any other outcome gives status 2.
 */
package app.gnss;

import app.support.EntryImageLoader;

import app.settings.GnssSettings;

import maps.loader.MapsSupport;

public final class FenceLoadCallback extends EntryImageLoader {
   public final DeferredTask task;
   public final int[] result;

   public FenceLoadCallback(DeferredTask task, int[] result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final void onResult(int code, String data) {
      int[] result = this.result;
      if (code == 1 && TunnelModel.parseModel(((LoadCallback)this.task.target).model, data, ((LoadCallback)this.task.target).fileName)) {
         result[0] = MapsSupport.setupRenderData(((LoadCallback)this.task.target).baseName, (int[])((LoadCallback)this.task.target).model.executor, (int[])((LoadCallback)this.task.target).model.context, (double[])((LoadCallback)this.task.target).model.thresholds, (int[])((LoadCallback)this.task.target).model.lock, (int[])((LoadCallback)this.task.target).model.pending);
      }

      if (result[0] != 0) {
         GnssSettings.modelStatus = result[0];
      } else {
         GnssSettings.modelStatus = 2;
      }

      ((LoadCallback)this.task.target).model.loaded = false;
      ((LoadCallback)this.task.target).model.session = ((LoadCallback)this.task.target).baseName;
   }
}
