/*
 * Holds a model loaded from the JSON arrays leftChilds, rightChilds, indices, classes and
 * thresholds. These are stored in generically typed fields that have other roles before loading:
 * lock is a byte[] monitor, pending is a queue of messages and thresholds is an EventRouter.
 * parseModel replaces all of them with the loaded arrays. The full constructor starts a worker
 * thread. deliverOrQueue passes messages to the listener handler, or queues them until a listener
 * exists.
 */
package app.gnss;

import app.ime.TaggedHolder;

import android.content.res.AssetManager;

import app.core.EventReporter2;

import app.core.AppContext;

import app.history.NlHistoryOwner;

import app.callback.ServiceToken;

import app.service.ServiceFactory;

import app.settings.GnssSettings;

import app.tasks.WorkerConfig;

import app.worker.WorkerTask;

import app.messages.QueuedMessage;

import app.assets.AssetSource;

import location.collection.EventRouter;

import iod.registry.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TunnelModel {
   public Object session;
   public Object executor;
   public Object context;
   public Object listener;
   public Object lock;
   public Serializable pending;
   public boolean loaded;
   public Object thresholds;

   /**
    * The lock, queue and router are assigned before the thread starts, so the thread running
    * WorkerTask sees them.
    */
   public TunnelModel(WorkerConfig config) {
      this.lock = new byte[0];
      this.pending = new ArrayList();
      this.loaded = false;
      this.thresholds = new EventRouter(this, 7);
      ServiceToken token = (ServiceToken) AppContext.serviceFactory;
      WorkerTask runnable = new WorkerTask(28, this, config, false);
      ServiceFactory factory = (ServiceFactory)token;
      Thread thread = factory.newThread("UpTunnelWorkThread", 0, runnable);
      thread.start();
   }

   /**
    * Leaves every object field null and loaded false, and starts no thread.
    */
   public TunnelModel() {}

   /**
    * Returns false for empty text or any failure. Each array is assigned as soon as it is
    * converted, so a failure partway can leave earlier fields already replaced. The failing text
    * and fileName are reported under event id 100225.
    */
   public static boolean parseModel(TunnelModel model, String rawText, String fileName) {
      if (!StringUtils.isEmpty(rawText)) {
         try {
            JSONObject object = new JSONObject(rawText);
            // getJSONArray throws when a key is missing or is not an array, so all six keys are
            // required for success.
            model.executor = toIntArray(object.getJSONArray("leftChilds"));
            model.context = toIntArray(object.getJSONArray("rightChilds"));
            model.lock = toIntArray(object.getJSONArray("indices"));
            model.pending = toIntArray(object.getJSONArray("classes"));
            model.thresholds = toDoubleArray(object.getJSONArray("thresholds"));
            // The feature flags go to global settings, not to the model.
            GnssSettings.featureFlags = toIntArray(object.getJSONArray("featureflag"));
            return true;
         } catch (Exception err) {
            EventReporter2.report(100225, ("model load error strJson:" + rawText + "\uFF0CfileName:" + fileName).getBytes());
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * A null array gives null. Otherwise every element goes through getInt, so [1, 2.7] gives {1,
    * 2}. A conversion failure is rethrown unchecked, and parseModel's catch reports it.
    */
   public static int[] toIntArray(JSONArray array) {
      if (array == null) {
         return null;
      } else {
         int[] result = null;
         try {
            result = new int[array.length()];

            for (int i = 0; i < array.length(); ++i) {
               result[i] = array.getInt(i);
            }
         } catch (JSONException err) {
            // a malformed entry invalidates the whole array
            throw new IllegalArgumentException(err);
         }

         return result;
      }
   }

   /**
    * Works like toIntArray but uses getDouble. It is called only by parseModel.
    */
   private static double[] toDoubleArray(JSONArray array) {
      if (array == null) {
         return null;
      } else {
         double[] result = null;
         try {
            result = new double[array.length()];

            for (int i = 0; i < array.length(); ++i) {
               result[i] = array.getDouble(i);
            }
         } catch (JSONException err) {
            // a malformed entry invalidates the whole array
            throw new IllegalArgumentException(err);
         }

         return result;
      }
   }

   /**
    * The unsynchronised check is the fast path once a listener is attached. The second check, made
    * under the lock, covers a listener that was attached between the two checks.
    */
   public void deliverOrQueue(Object object, int what, int arg1, int arg2) {
      if (this.listener != null) {
         ((TaggedHolder)this.listener).sendWithArgs(object, what, arg1, arg2);
      } else {
         synchronized((byte[])(this.lock)) {
            if (this.listener != null) {
               ((TaggedHolder)this.listener).sendWithArgs(object, what, arg1, arg2);
            } else {
               // no handler yet, keep the message until one is attached
               QueuedMessage queueItem = new QueuedMessage();
               queueItem.what = what;
               queueItem.arg1 = arg1;
               queueItem.arg2 = arg2;
               queueItem.obj = object;
               ((ArrayList)this.pending).add(queueItem);
            }
         }
      }
   }

   /**
    * Returns null when openFd throws FileNotFoundException, for example for a compressed asset.
    * Other IOExceptions propagate to the caller.
    */
   public FileInputStream openAssetStream(AssetManager manager, String assetPath) throws IOException {
      FileInputStream stream = null;

      try {
         stream = manager.openFd(assetPath).createInputStream();
      } catch (FileNotFoundException err) {
         String message = err.getMessage();
         if (message != null && message.contains("compressed")) {
            ((AssetSource)this.context).getClass();
         }
      }

      return stream;
   }

   /**
    * Wraps id and payload in an NlHistoryOwner with code 2 and runs it on executor, which must
    * hold an Executor. Neither constructor sets it.
    */
   public void post(int id, Serializable payload) {
      NlHistoryOwner task = new NlHistoryOwner(id, 2, this, payload);
      ((Executor)this.executor).execute(task);
   }
}
