/*
 * Runs one of three deferred actions, chosen by the kind set in its constructor. Kind 0 finishes a
 * model load that LoadCallback reported: it parses the text into the model and sets up render
 * data, or it starts a download when the text did not arrive. Kind 1 sets a bottom sheet's state,
 * and kind 2 applies a typeface. The target, payload and arg fields mean different things for each
 * kind.
 */
package app.gnss;

import app.text.Strings;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.download.RequestParams;

import app.settings.GnssSettings;

import app.tasks.DispatchTask;

import app.transfer.TransferManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import iod.registry.CellRequestExecutor;

import maps.loader.MapsSupport;

public final class DeferredTask implements Runnable {
   /**
    * Only run reads kind, and each value it takes decides how target and payload are cast there.
    */
   public final int kind;
   public final Object target;
   public final int arg;
   public final Object payload;

   public DeferredTask(LoadCallback target, int version, String data) {
      this.kind = 0;
      this.target = target;
      this.arg = version;
      this.payload = data;
   }

   /**
    * For kind 2 the TextView goes into payload and the typeface into target, the reverse of the
    * other two constructors.
    */
   public DeferredTask(TextView textView, Typeface typeface, int style) {
      this.kind = 2;
      this.payload = textView;
      this.target = typeface;
      this.arg = style;
   }

   public DeferredTask(BottomSheetBehavior target, View child, int state) {
      this.kind = 1;
      this.target = target;
      this.payload = child;
      this.arg = state;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0 -> {
            // A one-element array, so that FenceLoadCallback can write the render setup result
            // into it after the asynchronous fetch.
            int[] result = new int[]{0};
            // arg holds the code LoadCallback received. Code 1 means payload carries the model
            // text; any other code falls back to downloading the file.
            if (this.arg == 1) {
               if (TunnelModel.parseModel(((LoadCallback)this.target).model, (String)this.payload, ((LoadCallback)this.target).fileName)) {
                  result[0] = MapsSupport.setupRenderData(((LoadCallback)this.target).fileName, (int[])((LoadCallback)this.target).model.executor, (int[])((LoadCallback)this.target).model.context, (double[])((LoadCallback)this.target).model.thresholds, (int[])((LoadCallback)this.target).model.lock, (int[])((LoadCallback)this.target).model.pending);
               }

               // A zero result, which includes a failed parse, is recorded as status 2.
               if (result[0] != 0) {
                  GnssSettings.modelStatus = result[0];
               } else {
                  GnssSettings.modelStatus = 2;
               }

               ((LoadCallback)this.target).model.session = ((LoadCallback)this.target).fileName;
               ((LoadCallback)this.target).model.loaded = false;
            } else {
               // The key is built from the model directory, baseName and a .txt suffix, and is
               // written into the callback's shared RequestParams before dispatch.
               String loadKey = Strings.concat(new StringBuilder().append(GnssSettings.modelDir), ((LoadCallback)this.target).baseName, ".txt");
               RequestParams pathHolder = ((LoadCallback)this.target).pathHolder;
               pathHolder.key = loadKey;
               TransferManager.getInstance();
               // The same result array is passed on, so the download path reports through
               // FenceLoadCallback rather than here.
               FenceLoadCallback callback = new FenceLoadCallback(this, result);
               CellRequestExecutor.execute(new DispatchTask(3, callback, pathHolder));
            }
         }
         // Passes the child view and the requested state, with false as the third argument.
         case 1 -> ((BottomSheetBehavior)this.target).F((View) this.payload, this.arg, false);
         case 2 -> ((TextView)this.payload).setTypeface((Typeface)this.target, this.arg);
      }
   }
}
