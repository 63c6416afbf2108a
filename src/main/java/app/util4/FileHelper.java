/*
 * Static helpers for back-press callbacks, MIME matching, lifecycle coroutine scopes, recursive
 * file listing, loading songs for files, reading text, Binder identity retries, UTF-8 decoding and
 * argument checks, plus implementations of several callback interfaces. The class has no instance
 * fields, so its static instances differ only in the role each caller gives them. The three decode
 * methods use isNotContinuation to check trailing bytes and write UTF-16 chars into a caller's
 * array at offset. They throw the exception from zzglc.d() on any invalid sequence.
 */
package app.util4;

import app.util2.ConfigProvider;
import app.util2.ConfigFlag;
import app.util2.Flags;
import app.util2.ReflectionCalls;

import android.content.Context;
import android.database.Cursor;
import android.os.Binder;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.gms.internal.ads.zzglc;
import com.google.android.gms.internal.measurement.h0_2;

import app.media.SongLoader;
import app.media.SortedCursor;
import app.prefs.PreferenceUtil;
import app.functions.UnaryCallback;
import app.ui.ControlTarget;
import app.splits.ExtractionChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.base.DispatcherFactory;
import app.base.SwitchTask;
import app.base.AdStateCallback;
import app.base.AdEventSink;
import app.base.StreamHandler;
import app.base.StreamHandlerFactory;
import app.base.DefaultStreamHandler;
import app.base.AdEventListener;
import app.base.ValueSource;
import kotlin.jvm.internal.Intrinsics;

import app.cast.CastCallback;
import app.cast.ViewHelper;
import app.cast.Converter;

import app.binder.BinderCall;

public final class FileHelper implements StreamHandlerFactory, CastCallback, Converter, ExtractionChecker, ConfigProvider, AdEventSink, AdStateCallback, AdEventListener, ViewHelper {
   public static final FileHelper compatHandler = new FileHelper();
   public static final FileHelper lifecycleHandler = new FileHelper();
   public static final DispatcherFactory dispatcherFactory = new DispatcherFactory();
   public static final FileHelper threadHandler = new FileHelper();
   public static final SwitchTask fallbackDispatcher = new SwitchTask(2);
   public static final FileHelper mimeHandler = new FileHelper();
   public static final FileHelper fileHandler = new FileHelper();
   public static boolean dexChecked = false;
   public static final int[] prefUnitAttrs = new int[]{R.attr.ateKey_pref_unit};

   /**
    * The callback starts enabled and passes itself to onBack on each back press, so onBack can
    * disable or remove it. With an owner, registration is tied to that lifecycle; with null, the
    * callback stays registered until it is removed.
    */
   public static OnBackPressedCallback addBackCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, UnaryCallback onBack) {
      OnBackPressedCallback callback = new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            onBack.invoke(this);
         }
      };
      if (owner != null) {
         dispatcher.addCallback(owner, callback);
      } else {
         dispatcher.addCallback(callback);
      }

      return callback;
   }

   public static boolean isMimeMatch(File file, String mimeType, MimeTypeMap mimeTypeMap) {
      if (mimeType.equals("*/*")) {
         return true;
      } else {
         String uri = file.toURI().toString();
         int dotIndex = uri.lastIndexOf('.');
         if (dotIndex == -1) {
            return false;
         } else {
            String extension = uri.substring(dotIndex + 1).toLowerCase();
            String fileMimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
            if (fileMimeType == null) {
               return false;
            } else if (fileMimeType.equals(mimeType)) {
               return true;
            } else {
               // 47 is '/'. A pattern with no slash, or with a subtype other than *, can only
               // match through the exact check above.
               int slashIndex = mimeType.lastIndexOf(47);
               if (slashIndex == -1) {
                  return false;
               } else {
                  String category = mimeType.substring(0, slashIndex);
                  String subtype = mimeType.substring(slashIndex + 1);
                  if (!subtype.equals("*")) {
                     return false;
                  } else {
                     int fileSlashIndex = fileMimeType.lastIndexOf(47);
                     if (fileSlashIndex == -1) {
                        return false;
                     } else {
                        String fileCategory = fileMimeType.substring(0, fileSlashIndex);
                        return fileCategory.equals(category) ? true : fileCategory.equals(category);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Returns the lifecycle's cached scope, or builds a new one from a SupervisorJob and the
    * immediate main dispatcher. compareAndSet installs it only if no scope is stored yet. If
    * another thread wins, the loop rereads the stored scope and returns that one, so only the
    * installed scope is ever registered.
    */
   public static final LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "<this>");
      Lifecycle lifecycle = owner.getLifecycle();
      Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");

      LifecycleCoroutineScopeImpl scope;
      do {
         scope = (LifecycleCoroutineScopeImpl)lifecycle.getInternalScopeRef().get();
         if (scope != null) {
            return scope;
         }

         CompletableJob job = SupervisorKt.SupervisorJob(null);
         MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher.getImmediate();
         CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(job, dispatcher);
         scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
      } while(!lifecycle.getInternalScopeRef().compareAndSet(null, scope));

      scope.register();
      return scope;
   }

   public static void collectFiles(Collection files, File directory, FileFilter filter) {
      // listFiles returns null for a non-directory or an unreadable one, and then nothing is
      // added. The filter applies at every level, so a rejected subdirectory is never entered.
      // Only non-directories are added, depth first.
      File[] children = directory.listFiles(filter);
      if (children != null) {
         int i = 0;

         for(int count = children.length; i < count; ++i) {
            File child = children[i];
            if (child.isDirectory()) {
               collectFiles(files, child, filter);
            } else {
               files.add(child);
            }
         }
      }

   }

   /**
    * The canonical paths, in list order, serve both as the query arguments and as the order handed
    * to SortedCursor.
    */
   public static List queryMediaFiles(Context context, List files) {
      SongLoader loader = new SongLoader(context);
      String[] paths = new String[files.size()];

      for(int i = 0; i < files.size(); ++i) {
         paths[i] = canonicalPathOf((File)files.get(i));
      }

      String selection;
      // Placeholder lists are only built for batches the query can take at once.
      if (files.size() > 0 && files.size() < 999) {
         StringBuilder builder = new StringBuilder("_data IN (");
         int count = files.size();
         // For 3 files this gives _data IN (?,?,?). The builder's capacity, count*2-1, is exactly
         // the length of the placeholder list.
         StringBuilder placeholders = new StringBuilder(count * 2 - 1);
         placeholders.append("?");

         for(int i = 1; i < count; ++i) {
            placeholders.append(",");
            placeholders.append("?");
         }

         selection = builder.append(placeholders.toString()).append(")").toString();
      } else {
         // With no files, or 999 or more, both the selection and its arguments are null.
         selection = null;
      }

      String[] selectionArgs;
      if (selection == null) {
         selectionArgs = null;
      } else {
         selectionArgs = paths;
      }

      // The query uses the sort order from PreferenceUtil. A null cursor becomes a null
      // SortedCursor, which is passed to loadSongs.
      Cursor cursor = new SongLoader(context).query(selection, selectionArgs, PreferenceUtil.INSTANCE.getSortOrder(), true);
      SortedCursor sortedCursor;
      if (cursor != null) {
         sortedCursor = new SortedCursor(cursor, paths);
      } else {
         sortedCursor = null;
      }

      return loader.loadSongs(sortedCursor);
   }

   /**
    * Reads with the platform default charset and joins the lines with \n, with no trailing
    * newline. Any exception is rethrown unchanged through sneakyThrow.
    */
   public static String readFileText(File file) {
      try (FileInputStream stream = new FileInputStream(file);
           BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
         StringBuilder builder = new StringBuilder();

         while(true) {
            String line = reader.readLine();
            if (line == null) {
               reader.close();
               line = builder.toString();
               stream.close();
               return line;
            }

            if (builder.length() > 0) {
               builder.append("\n");
            }

            builder.append(line);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * If the canonical path throws IOException, prints the stack trace and returns the absolute
    * path instead.
    */
   public static String canonicalPathOf(File file) {
      String path;
      try {
         path = file.getCanonicalPath();
      } catch (IOException e) {
         e.printStackTrace();
         path = file.getAbsolutePath();
      }

      return path;
   }

   /**
    * Retries only on SecurityException, with the Binder calling identity cleared and then restored
    * in finally. An exception from the retry propagates to the caller.
    */
   public static Object callWithIdentityCleared(BinderCall call) {
      Object result;
      try {
         result = call.call();
      } catch (SecurityException e) {
         long identity = Binder.clearCallingIdentity();

         try {
            result = call.call();
         } finally {
            Binder.restoreCallingIdentity(identity);
         }
      }

      return result;
   }

   /**
    * Checks that the lead and second bytes give a code point from U+10000 to U+10FFFF. For F0 90
    * 80 80, the code point is 0x10000, so the chars are 0x40 + 0xD7C0 = 0xD800 and 0 + 0xDC00 =
    * 0xDC00.
    */
   public static void decode4ByteUtf8(byte first, byte second, byte third, byte fourth, char[] out, int offset) throws zzglc {
      if (isNotContinuation(second) || second + 112 + (first << 28) >> 30 != 0 || isNotContinuation(third) || isNotContinuation(fourth)) {
         throw zzglc.d();
      } else {
         int codePoint = (first & 7) << 18 | (second & 63) << 12 | (third & 63) << 6 | fourth & 63;
         out[offset] = (char)((codePoint >>> 10) + '\ud7c0');
         out[offset + 1] = (char)((codePoint & 1023) + '\udc00');
      }
   }

   /**
    * A lead of E0 with a second byte below A0 is overlong, and a lead of ED with a second byte of
    * A0 or above encodes a surrogate; both throw. E2 82 AC gives 0x2000 | 0x80 | 0x2C = U+20AC.
    */
   public static void decode3ByteUtf8(byte first, byte second, byte third, char[] out, int offset) throws zzglc {
      if (!isNotContinuation(second)) {
         if (first == -32 && second < -96) {
            throw zzglc.d();
         }

         if (first == -19 && second >= -96) {
            throw zzglc.d();
         }

         if (!isNotContinuation(third)) {
            out[offset] = (char)((first & 15) << 12 | (second & 63) << 6 | third & 63);
            return;
         }
      }

      throw zzglc.d();
   }

   /**
    * The key is checked first, so when both are null the message starts "null key in entry: null="
    * and ends with the value.
    */
   public static void checkEntry(Object key, Object value) {
      StringBuilder builder;
      if (key == null) {
         builder = new StringBuilder("null key in entry: null=");
         builder.append(value);
         throw new NullPointerException(builder.toString());
      } else if (value == null) {
         builder = new StringBuilder("null value in entry: ");
         builder.append(key);
         builder.append("=null");
         throw new NullPointerException(builder.toString());
      }
   }

   /**
    * Leads below C2 (signed -62) would be overlong and throw. C3 A9 gives (3 << 6) | 0x29 =
    * U+00E9.
    */
   public static void decode2ByteUtf8(byte first, byte second, char[] out, int offset) throws zzglc {
      if (first >= -62 && !isNotContinuation(second)) {
         out[offset] = (char)((first & 31) << 6 | second & 63);
      } else {
         throw zzglc.d();
      }
   }

   /**
    * Null and empty strings are skipped, and a value that is not a String fails the cast.
    */
   public static void addNonEmpty(List list, ValueSource source) {
      String value = (String)source.getValue();
      if (!TextUtils.isEmpty(value)) {
         list.add(value);
      }

   }

   /**
    * Uses only dexFile's path, passing it with the DexFile class to ReflectionCalls.invokeCheck
    * and returning the negated Boolean. If the class is missing, it logs an error and returns
    * false.
    */
   @Override
   public boolean needsExtraction(Object owner, File dexFile, File outputDir) {
      boolean result;
      try {
         result = (Boolean)ReflectionCalls.invokeCheck(Class.forName("dalvik.system.DexFile"), dexFile.getPath());
      } catch (ClassNotFoundException e) {
         Log.e("SplitCompat", "Unexpected missing dalvik.system.DexFile.");
         return false;
      }

      return !result;
   }

   @Override
   public Object getConfig() {
      ConfigFlag flag = Flags.instance;
      return h0_2.w.zza().a();
   }

   @Override
   public StreamHandler[] createHandlers() {
      return new StreamHandler[]{new DefaultStreamHandler()};
   }

   /**
    * Converts 52 dp to pixels, and the 0.5 makes a later int cast round to nearest: at density
    * 1.3, 67.6 + 0.5 = 68.1, which casts to 68.
    */
   public static final float defaultHeightPx(Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      float density = fragment.getResources().getDisplayMetrics().density;
      return 52.0F * density + 0.5F;
   }

   /**
    * Maps 0 through 6 to 1 through 7, and every other value to 0.
    */
   public static int toOneBased(int value) {
      switch(value) {
      case 0:
         return 1;
      case 1:
         return 2;
      case 2:
         return 3;
      case 3:
         return 4;
      case 4:
         return 5;
      case 5:
         return 6;
      case 6:
         return 7;
      default:
         return 0;
      }
   }

   /**
    * Returns the value so the check can be used inline, and a negative value throws a message with
    * name and value.
    */
   public static int checkNonNegative(int value, String name) {
      if (value >= 0) {
         return value;
      } else {
         throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
      }
   }

   /**
    * Continuation bytes 0x80 to 0xBF read as -128 to -65 when signed, so anything above -65 is
    * ASCII or a lead byte.
    */
   public static boolean isNotContinuation(byte value) {
      return value > -65;
   }

   /**
    * Unlike AppUtils.dispose, which calls clear, this calls update on the target.
    */
   @Override
   public void dispose(Object target) {
      ((ControlTarget)target).update();
   }

   @Override
   public void onIdle() {
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as is. The return type only
      // lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
