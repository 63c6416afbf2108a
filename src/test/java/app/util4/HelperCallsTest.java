/*
 * Tests a range of static helpers: string interleaving, timestamp conversion, typed Bundle access,
 * key-filtered multimaps, hand-written UTF-8 decoding with its rejection rules, recursive file
 * collection, MIME matching, a page transformer, MaterialDialog custom-view helpers and
 * LabeledSwitch's thumb slide. Each helper is exercised alone with small concrete inputs. The view
 * tests run on Robolectric activities and advance the main looper where an animation is involved.
 */
package app.util4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.*;
import android.view.View;
import android.webkit.MimeTypeMap;

import app.util.ViewUtils;
import app.util2.AppUtils;
import app.util5.AppHelpers;

import com.afollestad.materialdialogs.MaterialDialog;
import com.audiosmaxs.musicplayerbass.R;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.internal.ads.zzglc;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HelperCallsTest {

    @Test
    public void stringsTimestampsBundlesAndMaps() {
        // Characters alternate, starting with the first string, which may be one longer than the
        // second but not shorter.
        assertEquals("abcde", AppUtils.interleaveStrings("ace", "bd"));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.interleaveStrings("a", "bc"));
        assertEquals(new Date(0), AppUtils.convertTimestampToDate(2082844800L));
        Bundle bundle = new Bundle();
        // putValueInBundle stores the value under the key "value", which getBundleValue reads back
        // with the expected type.
        AppUtils.putValueInBundle(bundle, 3L);
        assertEquals(3L, AppUtils.getBundleValue(bundle, "value", Long.class, 0L));
        // A missing key returns the default, while a present key of the wrong type throws
        // IllegalStateException.
        assertEquals("d", AppUtils.getBundleValue(bundle, "none", String.class, "d"));
        assertThrows(IllegalStateException.class, () -> AppUtils.getBundleValue(bundle, "value", String.class, null));
        // For each group, only values whose keys are listed survive, collected into a set: listing
        // k2 keeps b and drops a.
        assertEquals(Map.of("g", Set.of("b")), new MultiMapFilter(Map.of("g", Map.of("k1", "a", "k2", "b"))).filterByKeys(List.of("k2")));
    }

    @Test
    public void utf8SequencesDecodeAndMalformedOnesAreRefused() throws zzglc {
        char[] out = new char[2];
        // Valid 2-, 3- and 4-byte sequences decode to é, € and a surrogate pair that fills both
        // chars of out.
        FileHelper.decode2ByteUtf8((byte) 0xC3, (byte) 0xA9, out, 0);
        assertEquals('é', out[0]);
        FileHelper.decode3ByteUtf8((byte) 0xE2, (byte) 0x82, (byte) 0xAC, out, 0);
        assertEquals('€', out[0]);
        FileHelper.decode4ByteUtf8((byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80, out, 0);
        assertEquals("\uD83D\uDE00", new String(out));
        byte x80 = (byte) 0x80;
        // C0 80 is an overlong encoding and is rejected.
        assertThrows(zzglc.class, () -> FileHelper.decode2ByteUtf8((byte) 0xC0, x80, out, 0));
        // E0 80 80 is overlong for three bytes.
        assertThrows(zzglc.class, () -> FileHelper.decode3ByteUtf8((byte) 0xE0, x80, x80, out, 0));
        // ED A0 80 would encode a surrogate code point.
        assertThrows(zzglc.class, () -> FileHelper.decode3ByteUtf8((byte) 0xED, (byte) 0xA0, x80, out, 0));
        // F4 90 80 80 lies above U+10FFFF.
        assertThrows(zzglc.class, () -> FileHelper.decode4ByteUtf8((byte) 0xF4, (byte) 0x90, x80, x80, out, 0));
    }

    @Test
    public void fileWalkAndMimeMatch() throws Exception {
        File root = Files.createTempDirectory("walk").toFile();
        new File(root, "a/b").mkdirs();
        new File(root, "skip").mkdirs();
        for (String name : new String[] {"one.mp3", "a/b/two.mp3", "skip/three.mp3", "a/notes.txt"}) {
            new File(root, name).createNewFile();
        }
        List<File> files = new ArrayList<>();
        // The filter decides both descent and inclusion: directories are entered unless named
        // skip, and files are kept only if they end in .mp3, so notes.txt and skip/three.mp3 drop
        // out.
        FileHelper.collectFiles(files, root, f -> f.isDirectory() ? !f.getName().equals("skip") : f.getName().endsWith(".mp3"));
        // The walk order is not relied on, so the results are sorted before comparing.
        files.sort(null);
        assertEquals(List.of(new File(root, "a/b/two.mp3"), new File(root, "one.mp3")), files);

        MimeTypeMap map = MimeTypeMap.getSingleton();
        // The shadow mapping lets MimeTypeMap resolve mp3 under Robolectric.
        shadowOf(map).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        File song = new File(root, "one.MP3");
        assertTrue(FileHelper.isMimeMatch(song, "audio/mpeg", map) && FileHelper.isMimeMatch(song, "audio/*", map));
        assertTrue(FileHelper.isMimeMatch(new File("x"), "*/*", map));
        assertFalse(FileHelper.isMimeMatch(song, "video/*", map) || FileHelper.isMimeMatch(new File("a.txt"), "audio/*", map));
    }

    @Test
    public void viewHelpersPageTransformerAndCustomViewDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = new View(activity);
        ViewUtils.TRANSLATION_ALPHA.set(page, 0.5f);
        assertEquals(0.5f, page.getTransitionAlpha(), 0f);
        // A 100 x 10 frame gives the page the width the transformer uses for its translation.
        ViewUtils.setLeftTopRightBottom(page, 0, 0, 100, 10);
        AppHelpers.instance.transformPage(page, 1f);
        assertEquals(0.85f, page.getScaleX(), 1e-6f);
        // At position 1 the page is scaled to 0.85 and shifted back by its full width, -100.
        assertEquals(-100f, page.getTranslationX(), 0f);
        assertEquals(-30f, page.getTranslationY(), 0f);
        AppHelpers.instance.transformPage(page, -1f);
        // Position -1 gives the same scale, so the scale depends on the distance from 0, not on
        // its sign.
        assertEquals(0.85f, page.getScaleX(), 1e-6f);

        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Asking for a custom view before one is set throws.
        assertThrows(IllegalStateException.class, () -> AppHelpers.getCustomView(dialog));
        // The last argument 1 is refused, while 0 is accepted below.
        assertThrows(IllegalArgumentException.class, () -> AppHelpers.setCustomView(dialog, R.layout.dialog_save_preset, true, 1));
        AppHelpers.setCustomView(dialog, R.layout.dialog_save_preset, true, 0);
        // Setting the view also records the no-vertical-padding flag in the dialog config.
        assertEquals(true, dialog.getConfig().get("md.custom_view_no_vertical_padding"));
        assertNotNull(AppHelpers.getCustomView(dialog).getParent());
    }

    @Test
    public void switchThumbSlidesToTheTappedSide() {
        // The activity is created but not set up, since the switch only needs a context.
        LabeledSwitch toggle = new LabeledSwitch(Robolectric.buildActivity(Activity.class).get());
        // A 120 x 40 frame sets the bounds the thumb positions below are measured in.
        toggle.layout(0, 0, 120, 40);
        toggle.performClick();
        // 400 ms of main looper time lets the slide finish before the positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After the first click, the asserted rectangle spans 80 to 120, the right end of the 120
        // px switch.
        assertEquals(80f, toggle.M.left, 0f);
        assertEquals(120f, toggle.M.right, 0f);
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // A second click slides it back to the left edge.
        assertEquals(0f, toggle.M.left, 0f);
    }
}
