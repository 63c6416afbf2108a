/*
 * Tests AppUtils.INSTANCE.applyPatch by assembling patch bytes by hand and applying them to a
 * fixed ten-byte source, and also tests the dynamite loader thread helpers. apply() serialises
 * mixed values into a patch, runs it and returns the output text, after checking that the reported
 * length matches the bytes written. Error cases compare the exact IOException message. The loader
 * test relies on findOrCreateLoaderThread and getClassLoader sharing one thread and one remembered
 * loader.
 */
package app.util3;

import static org.junit.Assert.*;

import com.google.android.play.core.internal.zzck;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import patching.PatchSource;

@RunWith(RobolectricTestRunner.class)
public class PatchTest {
    /**
     * The source is the ten characters 0 to 9, and openStream returns the requested slice, so a
     * copy op reads the bytes from offset to offset + length.
     */
    static final PatchSource source = new PatchSource() {
        @Override
        public ByteArrayInputStream openStream(long offset, long length) {
            return new ByteArrayInputStream("0123456789".getBytes(), (int) offset, (int) length);
        }
    };

    // Patch bytes: a Byte is written as one byte, Short as two, Integer as four, Long as eight, a String as its bytes.
    static String apply(long outputSize, Object... parts) throws IOException {
        // DataOutputStream writes multi-byte values big-endian.
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(patch);
        for (Object part : parts) {
            if (part instanceof Byte) data.write((Byte) part);
            else if (part instanceof Short) data.writeShort((Short) part);
            else if (part instanceof Integer) data.writeInt((Integer) part);
            else if (part instanceof Long) data.writeLong((Long) part);
            else data.writeBytes((String) part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // applyPatch's return value must equal the bytes actually written; outputSize is the most
        // output allowed.
        assertEquals(AppUtils.INSTANCE.applyPatch(source, new ByteArrayInputStream(patch.toByteArray()), out, outputSize), out.size());
        return out.toString();
    }

    /**
     * Every patch starts with this int, followed by the version byte V4.
     */
    static final int MAGIC = 0xd1ffd1ff;
    static final Byte V4 = 4;

    @Test
    public void everyOpCopiesFromThePatchOrTheSource() throws IOException {
        // Tracing the ops: 3 copies "abc" from the patch, 247 with a short length copies "de", 248
        // with an int length copies "f"; 249 to 255 copy from the source with different offset and
        // length widths, giving 0, 1, 2, 3, 4, 5 and then 67 for offset 6L and length 2; 0 ends
        // the patch.
        assertEquals("abcdef01234567", apply(100, MAGIC, V4, (byte) 3, "abc", (byte) 247, (short) 2, "de",
                (byte) 248, 1, "f", (byte) 249, (short) 0, (byte) 1, (byte) 250, (short) 1, (short) 1,
                (byte) 251, (short) 2, 1, (byte) 252, 3, (byte) 1, (byte) 253, 4, (short) 1,
                (byte) 254, 5, 1, (byte) 255, 6L, 2, (byte) 0));
    }

    /**
     * Failure cases allow only 2 output bytes, so even short ops can overrun.
     */
    static void assertFails(String message, Object... parts) {
        assertEquals(message, assertThrows(IOException.class, () -> apply(2, parts)).getMessage());
    }

    @Test
    public void malformedPatchesAreRefused() {
        // A wrong leading int, or version 3 instead of 4, is refused with zzck.
        assertThrows(zzck.class, () -> apply(10, 0x12345678, V4, (byte) 0));
        assertThrows(zzck.class, () -> apply(10, MAGIC, (byte) 3, (byte) 0));
        // A one-byte literal fits within 2 bytes, but no 0 op follows, so the patch ends early.
        assertFails("Patch file overrun", MAGIC, V4, (byte) 1, "a");
        // A 3-byte literal exceeds the 2-byte limit.
        assertFails("Output length overrun", MAGIC, V4, (byte) 3, "abc", (byte) 0);
        // A copy of 3 source bytes exceeds it too.
        assertFails("Output length overrun", MAGIC, V4, (byte) 249, (short) 0, (byte) 3);
        // The literal length is 2, but only one byte follows it.
        assertFails("patch underrun", MAGIC, V4, (byte) 2, "a");
        // Copying 2 bytes from offset 9 of the 10-byte source yields only one.
        assertFails("truncated input stream", MAGIC, V4, (byte) 249, (short) 9, (byte) 2);
    }

    @Test
    public void dynamiteLoaderThreadIsCreatedOnceAndLendsItsClassLoader() {
        // The first call creates a live daemon thread in its own named group.
        Thread thread = AppUtils.INSTANCE.findOrCreateLoaderThread();
        assertEquals("GmsDynamite", thread.getName());
        assertEquals("dynamiteLoader", thread.getThreadGroup().getName());
        assertTrue(thread.isAlive() && thread.isDaemon());
        // A later call finds the same thread instead of making another.
        assertSame(thread, AppUtils.INSTANCE.findOrCreateLoaderThread());
        // No context class loader has been set on the thread yet, so none is lent.
        assertNull(AppUtils.INSTANCE.getClassLoader());
        ClassLoader loader = new ClassLoader() {
        };
        thread.setContextClassLoader(loader);
        assertSame(loader, AppUtils.INSTANCE.getClassLoader());
        thread.setContextClassLoader(null);
        // Once a loader has been returned, it is kept even after the thread's own loader is
        // cleared.
        assertSame(loader, AppUtils.INSTANCE.getClassLoader());
    }
}
