/*
 * Static helpers for tracing, XML attribute lookup, parallel-array lookup, writing a message to a
 * stream, resource lookup, coroutine dispatchers and view tags. The class also implements several
 * callback interfaces, so its static instances can be passed wherever those interfaces are
 * expected. The instance methods hold no state: apply joins cursor blobs, dispose clears a control
 * target, and the dex methods forward to shared installers.
 */
package app.util4;

import app.util2.PathListAdapter;
import app.util2.ConfigProvider;
import app.util2.ConfigFlag;
import app.util2.Flags;

import app.multidex.MultiDexHelper;
import app.splits.SecondaryDexLoader;
import androidx.savedstate.SavedStateRegistryOwner;
import app.storage.EventStore;
import app.storage.StreamHolder;
import app.events.Encoding;
import app.ui.ControlTarget;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.e2_2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.base.SwitchTask;
import app.base.ProtoMessage;
import app.base.AdEventListener;
import app.base.MessageHolder;
import kotlin.jvm.internal.Intrinsics;

import app.cast.CastCallback;
import app.cast.ViewHelper;
import app.cast.PathHandler;

import app.coroutines.DispatcherExecutor;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public final class AppUtils implements ConfigProvider, AdEventListener, ViewHelper, EventStore.CursorFunction, CastCallback, SecondaryDexLoader {
   public static final AppUtils configSource = new AppUtils();
   public static final AppUtils cursorReader = new AppUtils();
   public static final SwitchTask limiter = new SwitchTask(1);
   public static final SwitchTask queue = new SwitchTask(1);
   public static final SwitchTask retryPolicy = new SwitchTask(2);
   /**
    * The only non-final static field, and it is unset here, so it stays null until other code
    * assigns it.
    */
   public static SharedHelper helper;
   public static final AppUtils dexInstaller = new AppUtils();
   public static final AppUtils stateHandler = new AppUtils();
   public static final AppUtils eventHandler = new AppUtils();

   /**
    * Trace sections need API 18, so on older devices beginTrace and endTrace do nothing. Each pair
    * must run on the same thread, because endSection closes the latest section begun on that
    * thread.
    */
   public static void beginTrace(String sectionName) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
         Trace.beginSection(sectionName);
      }

   }

   /**
    * Checks the current tag's attributes in order and returns the value of the first exact name
    * match, or null if none matches.
    */
   public static final String findAttributeValue(String name, XmlPullParser parser) {
      for(int i = 0; i < parser.getAttributeCount(); ++i) {
         if (parser.getAttributeName(i).equals(name)) {
            return parser.getAttributeValue(i);
         }
      }

      return null;
   }

   public static String findMatchingValue(String key, String[] keys, String[] values) {
      Objects.requireNonNull(values, "null reference");
      // Only indexes present in both arrays are checked. With keys {"a","b"} and values {"1"},
      // count is 1, so "b" is never found and the result is null.
      int count = Math.min(keys.length, values.length);

      for(int i = 0; i < count; ++i) {
         String candidate = keys[i];
         // A null key matches a null entry, any other key matches by equals, and the first match
         // wins.
         if (key == null && candidate == null || key != null && key.equals(candidate)) {
            return values[i];
         }
      }

      return null;
   }

   public static void endTrace() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
         Trace.endSection();
      }

   }

   public static void writeTo(MessageHolder holder, StreamHolder target) throws IOException {
      ProtoMessage message = holder.message;

      // The finally block closes the target stream whether serialization succeeds or throws, so
      // the stream can't be reused afterwards.
      try {
         OutputStream stream = (OutputStream)target.stream;
         int size = message.getSerializedSize();
         Logger logger = e2_2.c;
         // The buffer is the message size, capped at 4096 bytes: a 100-byte message gets 100 bytes
         // and a 10000-byte message gets 4096.
         int bufferSize = size > 4096 ? 4096 : size;
         d2_2 output = new d2_2(stream, bufferSize);
         message.writeTo(output);
         if (output.g > 0) {
            output.G();
         }
      } finally {
         ((OutputStream)target.stream).close();
      }

   }

   /**
    * Looks up the string resource google_app_id in packageName, or in the context's own package
    * when packageName is null or empty. A zero identifier or a NotFoundException gives null
    * instead of an exception.
    */
   public static String getAppIdResource(Context context, String packageName) {
      Objects.requireNonNull(context, "null reference");
      Resources resources = context.getResources();
      int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName);
      String value = null;
      if (identifier != 0) {
         try {
            value = resources.getString(identifier);
         } catch (Resources.NotFoundException e) {
            value = null;
         }
      }

      return value;
   }

   /**
    * Joins the blob in column 0 of each row the cursor still has, in row order. The rows are first
    * gathered and their lengths summed, so the result is allocated at its exact size. Rows of 3
    * and 5 bytes give an 8-byte array, with the second row copied at offset 3. An empty cursor
    * gives a zero-length array.
    */
   @Override
   public Object apply(Object value) {
      Cursor cursor = (Cursor)value;
      Encoding encoding = EventStore.defaultEncoding;
      ArrayList chunks = new ArrayList();
      int total = 0;

      while(cursor.moveToNext()) {
         byte[] chunk = cursor.getBlob(0);
         chunks.add(chunk);
         total += chunk.length;
      }

      byte[] result = new byte[total];
      int offset = 0;

      for(int i = 0; i < chunks.size(); ++i) {
         byte[] chunk = (byte[])chunks.get(i);
         System.arraycopy(chunk, 0, result, offset, chunk.length);
         offset += chunk.length;
      }

      return result;
   }

   @Override
   public Object getConfig() {
      ConfigFlag flag = Flags.instance;
      return com.google.android.gms.internal.measurement.n.w.zza().l();
   }

   /**
    * Wraps the executor in a new ExecutorCoroutineDispatcherImpl in every case.
    */
   public static final CoroutineDispatcher asCoroutineDispatcher(Executor executor) {
      if (executor instanceof DispatcherExecutor) {
         DispatcherExecutor dispatcherExecutor = (DispatcherExecutor)executor;
      }

      return new ExecutorCoroutineDispatcherImpl(executor);
   }

   /**
    * Stores owner as the view's tag under the saved-state-registry id, so it can be read back by
    * that key. A null view fails the non-null check.
    */
   public static final void setSavedStateOwner(View view, SavedStateRegistryOwner owner) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
   }

   /**
    * Expects the parser to sit on a start tag and counts depth from 1. It returns with the parser
    * on the matching end tag, after skipping all nested elements.
    */
   public static final void skipToEndTag(XmlPullParser parser) throws IOException, XmlPullParserException {
      boolean inside = true;
      int depth = 1;

      do {
         if (!inside) {
            break;
         }

         int event = parser.next();
         if (event == XmlPullParser.START_TAG) {
            ++depth;
         } else if (event == XmlPullParser.END_TAG) {
            --depth;
         }

         // Depth returns to 0 only at the end tag that matches the starting tag. For <a><b/></a>,
         // begun on <a>, depth goes 2, 1, 0.
         inside = depth != 0;
      } while(true);

   }

   /**
    * Forwards to a shared installer with a new PathListAdapter, the field name "path" and a new
    * FileHelper, and returns its result unchanged.
    */
   public static boolean installExtraDexes(ClassLoader loader, File dexDir, File optimizedDir, boolean optimize) {
      return com.bumptech.glide.h_2.k(loader, dexDir, optimizedDir, optimize, new PathListAdapter(), "path", new FileHelper());
   }

   /**
    * Any target that is not a ControlTarget fails the cast.
    */
   @Override
   public void dispose(Object target) {
      ((ControlTarget)target).clear();
   }

   @Override
   public boolean installWithLoader(ClassLoader loader, File dexDir, File optimizedDir, boolean optimize) {
      return installExtraDexes(loader, dexDir, optimizedDir, optimize);
   }

   /**
    * Each call passes the files to MultiDexHelper with a new PathHandler.
    */
   @Override
   public void installSet(ClassLoader loader, Set files) {
      MultiDexHelper.installDexes(loader, files, new PathHandler());
   }
}
