/*
 * Runs the app as a scripted session. It optionally seeds the data folder, launches the home
 * activity, and then, for each action in the system property, acts on the current top window,
 * waits for background work and dumps the result. settle() keeps the activities deque and the
 * activity field in step with what the app started or finished, and keeps any pending for-result
 * request in forResult for a later result action. show() prints the view tree, writes the next
 * numbered screenshot, and flushes the buffered intents, any new toast and the playback state.
 * find() and tap() turn an id or a text into a view and deliver the tap the way a finger would
 * reach it.
 */
package code.name.monkey.retromusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Song;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the launcher as a user would on a phone-sized screen and prints each screen, with a PNG screenshot under
 * target/screens/, the toast and the other apps' screens it opened, and what plays.
 * Actions come from -Dactions, separated by ';': tap:ID (or tap:TEXT), type:ID=TEXT, touch:ID=FX,FY, back,
 * result:ok=PATH or result:cancel (the answer to the last activity started for a result, such as a file picker).
 * -Dapp.data=FOLDER first copies the files under FOLDER into the app's data folder, as the app's data from an earlier use.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartScreen {
    /** The app's activities as on a phone: the top one is shown; a recreated one is followed through its controller. */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * The top activity of the deque, refreshed by each settle(); every lookup and back press goes
     * through it.
     */
    private Activity activity;
    /**
     * The last request made for a result; a result action answers it once and then clears it.
     */
    private ShadowActivity.IntentForResult forResult;
    /**
     * Lines for intents sent outside the app, kept until the next show() prints them.
     */
    private final StringBuilder seen = new StringBuilder();
    /**
     * Number of the next screenshot file, starting at screen-0.
     */
    private int shot;
    /**
     * Toast count already reported, so show() prints a toast only when a new one has appeared.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        // Copied before the activity is built, so the app reads this data on its first start.
        if (System.getProperty("app.data") != null) {
            copyInto(Paths.get(System.getProperty("app.data")), RuntimeEnvironment.getApplication().getDataDir().toPath());
        }
        activities.push(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        show("start");
        // An absent property gives one blank action, which is skipped.
        for (String action : System.getProperty("actions", "").split(";")) {
            if (action.isBlank()) continue;
            // Splits once on the first ':' and the rest once on '='. For type:search=abc that
            // gives parts [type, search=abc] and target [search, abc]; text after the first '='
            // keeps any further '=' or ':'.
            String[] parts = action.trim().split(":", 2);
            String[] target = parts.length > 1 ? parts[1].split("=", 2) : null;
            if (parts[0].equals("back")) {
                View top = root();
                // The activity's own window gets onBackPressed. A dialog, sheet or popup on top
                // gets a back key down and up, so it can close itself.
                if (top == activity.getWindow().getDecorView()) activity.onBackPressed();
                else for (int key : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) top.dispatchKeyEvent(new KeyEvent(key, KeyEvent.KEYCODE_BACK));
            } else if (parts[0].equals("tap")) {
                // Uses the whole text after ':', so an id or visible text may contain '='.
                tap(find(parts[1]));
            } else if (parts[0].equals("type")) {
                ((EditText) find(target[0])).setText(target[1]);
            } else if (parts[0].equals("touch")) {
                // touch:seek=0.5,0.25 on a 400 by 80 view sends down, move and up, each at x 200
                // and y 20.
                View view = find(target[0]);
                String[] at = target[1].split(",");
                for (int motion : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                    touch(view, motion, Float.parseFloat(at[0]), Float.parseFloat(at[1]));
                }
            } else if (parts[0].equals("result")) {
                if (forResult == null) throw new IllegalStateException("no activity waits for a result");
                // Plain result:ok or result:cancel has no '=' part, so no data is sent. Any word
                // other than ok answers RESULT_CANCELED, and a given path is made absolute before
                // it becomes a file Uri.
                Intent data = target.length > 1 ? new Intent().setData(Uri.fromFile(new File(target[1]).getAbsoluteFile())) : null;
                // The result goes to the current top activity together with the stored request
                // intent, which is how Robolectric matches it to the request.
                shadowOf(activity).receiveResult(forResult.intent, target[0].equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
                forResult = null;
            } else {
                throw new IllegalArgumentException("unknown action " + action);
            }
            // Every action, including back and result, waits for the app to settle before the
            // screen is shown.
            settle();
            show(action);
        }
    }

    /** Copies every file under the folder to the same path under the target folder. */
    private static void copyInto(Path folder, Path target) throws IOException {
        try (Stream<Path> files = Files.walk(folder)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path copy = target.resolve(folder.relativize(file).toString());
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Waits (5 s at most) until the background threads (AsyncTask, Room, Volley) are idle and what they posted to the
     * main looper has run; then follows the activities started, finished or recreated and prints the other apps' screens.
     */
    private void settle() throws Exception {
        // quiet counts consecutive idle checks. Three in a row, 20 ms apart, end the wait, and any
        // busy check resets the count to zero.
        long end = System.currentTimeMillis() + 5_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Only RUNNABLE threads count, so pool threads parked while waiting for work don't
                // keep the loop going.
                busy |= thread.getState() == Thread.State.RUNNABLE && (thread.getName().startsWith("AsyncTask")
                        || thread.getName().startsWith("arch_disk_io") || thread.getClass().getName().startsWith("com.android.volley"));
            }
            quiet = busy ? 0 : quiet + 1;
        }
        while (activities.peek().get().isFinishing() && activities.size() > 1) activities.pop().pause().stop().destroy();
        // By here, finished activities above the bottom one have been paused, stopped, destroyed
        // and dropped. The bottom one stays even when it is finishing, so there is always an
        // activity to show.
        activity = activities.peek().get();
        // A new request replaces the one held; when there is none, the held request is kept.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        if (next != null) forResult = next;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // An intent naming a class of this app is launched as a real activity, pushed on top
            // and settled in turn. Returning here ends this pass over the old activity's started
            // intents.
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                activities.push(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup());
                settle();
                return;
            }
            // Intents to other apps are only printed, one line each. The loop follows
            // EXTRA_INTENT, so a chooser also prints the intent it wraps.
            for (Intent intent = started; intent != null; intent = intent.getParcelableExtra(Intent.EXTRA_INTENT)) {
                seen.append("intent: ").append(intent.getAction()).append(" data=").append(intent.getData()).append(" type=").append(intent.getType())
                        .append(" extras=").append(intent.getExtras()).append('\n');
            }
        }
    }

    /** A tap as a finger makes it: on the clickable view holding this one, or on the row of a list, grid or dropdown. */
    private static void tap(View view) {
        // When nothing up the tree takes taps, the view itself is clicked.
        View target = tapTarget(view) != null ? tapTarget(view) : view;
        if (isRow(target)) {
            // A row gets its list's item click, with its adapter position and id, instead of a
            // plain click.
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
    }

    /** This view or the first holding it that takes a tap (clickable, or a row); null when none does. */
    private static View tapTarget(View view) {
        while (view != null && !view.isClickable() && !isRow(view)) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        // Null when the climb reaches the view root, whose parent is not a View, without finding a
        // view that takes taps.
        return view;
    }

    private static boolean isRow(View view) {
        // A Spinner is an AdapterView too, but the item it shows is not taken for a row, so a tap
        // on that item climbs to the spinner, which opens its dropdown.
        return view.getParent() instanceof AdapterView && !(view.getParent() instanceof Spinner);
    }

    /** Touches the view at these fractions of its width and height. */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The fractions are scaled by the view's current size, so the view must be laid out; on a
        // zero-size view every touch lands at 0,0.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() * x, view.getHeight() * y, 0);
        view.dispatchTouchEvent(event);
        // Once dispatched, the event goes back to the pool.
        event.recycle();
    }

    /** The top window the user sees of the shown activity: the activity, a dialog, a bottom sheet, a popup menu or a dropdown. */
    private View root() {
        View top = activity.getWindow().getDecorView();
        // Windows of other activities are skipped; among this activity's shown windows, the last
        // in the list wins as the top one.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // A window's context may wrap the activity, so it is unwrapped down to an Activity
            // before comparing.
            Context context = window.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (context == activity && window.isShown()) top = window;
        }
        return top;
    }

    /** The view with that id, else the view showing a text equal to it, one that takes a tap first (rows such as preferences have no id). */
    private View find(String idName) {
        // getIdentifier answers 0 when the app has no id of that name, which sends the lookup
        // straight to text.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : root().findViewById(id);
        // A text that a tap can reach is preferred over an equal text that no tap reaches.
        if (view == null) view = withText(root(), idName, true);
        if (view == null) view = withText(root(), idName, false);
        // Last, rows of a list that are not yet on screen are searched and scrolled to.
        if (view == null) view = scrolledTo(root(), idName);
        if (view == null) throw new IllegalArgumentException("no view with id or text " + idName + " on this screen");
        return view;
    }

    /** The row showing this text in a list or grid of the window, scrolled into view as a finger would. */
    private View scrolledTo(View view, String text) {
        if (view instanceof AdapterView && !(view instanceof Spinner)) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                // Each row is built afresh from the adapter, so rows off screen are checked too.
                // The live row is found after setSelection scrolls and the looper lays it out.
                if (withText(list.getAdapter().getView(i, null, list), text, false) == null) continue;
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return withText(list, text, false);
            }
        }
        // Recurses into every child, so nested lists are reached; the first match in tree order is
        // returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrolledTo(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view showing this text; with tappable, the first that a tap on it reaches something. */
    private View withText(View view, String text, boolean tappable) {
        // A view that isn't VISIBLE hides its whole subtree, so nothing inside it matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of the CharSequence, so styled text matches its
        // plain text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && (!tappable || tapTarget(view) != null)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text, tappable);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(String title) throws Exception {
        View root = root();
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(root, "");
        // Sizes below 1 are raised to 1, because Bitmap.createBitmap rejects a zero width or
        // height before the first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are numbered from 0 in action order and overwrite those of an earlier run.
        File out = new File("target/screens/screen-" + (shot++) + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot " + out);
        // Intents that settle() gathered since the last screen are printed with this screen, then
        // cleared.
        System.out.print(seen);
        seen.setLength(0);
        if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        // musicService is null before the app binds to its service, which prints nothing.
        Song song = MusicPlayerRemote.musicService == null ? null : MusicPlayerRemote.musicService.getCurrentSong();
        System.out.println("plays: " + (song == null ? "nothing" : song.getTitle() + (MusicPlayerRemote.isPlaying() ? ", playing at " : ", paused at ")
                + MusicPlayerRemote.musicService.getSongProgressMillis() + " ms"));
    }

    private void print(View view, String indent) {
        String id = "-";
        try {
            // Generated ids have no resource name and throw, so the raw number is printed instead.
            if (view.getId() != View.NO_ID) id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = String.valueOf(view.getId());
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Each level indents two spaces; hidden marks every view that isn't shown, including views
        // under a hidden parent.
        System.out.println(indent + view.getClass().getSimpleName() + " #" + id + text + (view.isShown() ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
