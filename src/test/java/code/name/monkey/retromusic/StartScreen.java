package code.name.monkey.retromusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import code.name.monkey.retromusic.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the launcher as a user would and prints each screen, with a PNG screenshot under target/screens/.
 * Actions come from -Dactions, separated by ';': tap:ID (or tap:TEXT), type:ID=TEXT, back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    private Activity activity;
    private int shot;

    @Test
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("start");
        for (String action : System.getProperty("actions", "").split(";")) {
            if (action.isBlank()) continue;
            String[] parts = action.trim().split(":", 2);
            if (parts[0].equals("back")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                else activity.onBackPressed();
            } else if (parts[0].equals("tap")) {
                find(parts[1]).performClick();
            } else if (parts[0].equals("type")) {
                String[] idText = parts[1].split("=", 2);
                ((EditText) find(idText[0])).setText(idText[1]);
            } else {
                throw new IllegalArgumentException("unknown action " + action);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            show(action);
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** The view with that id, else the clickable view holding a text equal to it (rows such as preferences have no id). */
    private View find(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : root().findViewById(id);
        if (view == null) view = withText(root(), idName);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        if (view == null) throw new IllegalArgumentException("no view with id or text " + idName + " on this screen");
        return view;
    }

    private View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(String title) throws Exception {
        View root = root();
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/screen-" + (shot++) + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot " + out);
    }

    private void print(View view, String indent) {
        String id = "-";
        try {
            if (view.getId() != View.NO_ID) id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = String.valueOf(view.getId());
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " #" + id + text + (view.isShown() ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
