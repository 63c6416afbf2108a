/*
 * A JUnit rule that writes WAV files into a temporary folder and publishes that folder through the
 * music.dir system property while a test runs. song() builds a RIFF/WAVE file with a fmt chunk, a
 * LIST INFO chunk holding title and artist, and a data chunk of silence, then sets the file's
 * modification time. chunk() writes each piece in RIFF layout.
 */
package app.mediastore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.rules.TemporaryFolder;

/** Songs made by a test: WAV files (RIFF INFO title and artist) in a folder that the media store stand-in serves. */
public final class DeviceSongs extends TemporaryFolder {

    @Override
    protected void before() throws Throwable {
        super.before();
        // The property is set only after the folder exists and is cleared before the folder is
        // deleted, so it never points at a missing folder.
        System.setProperty("music.dir", getRoot().getPath());
    }

    @Override
    protected void after() {
        System.clearProperty("music.dir");
        super.after();
    }

    /** A song of the given seconds of silence, last modified at the given time (seconds). */
    public File song(String title, String artist, int seconds, long modified) throws IOException {
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.write("INFO".getBytes(StandardCharsets.US_ASCII));
        // INFO text values are written null-terminated, for example "Hi" becomes three bytes.
        chunk(info, "INAM", (title + "\0").getBytes(StandardCharsets.UTF_8));
        chunk(info, "IART", (artist + "\0").getBytes(StandardCharsets.UTF_8));
        // PCM, mono, 8000 samples a second, 8000 bytes a second, 1 byte a sample
        byte[] fmt = {1, 0, 1, 0, 0x40, 0x1F, 0, 0, 0x40, 0x1F, 0, 0, 1, 0, 8, 0};
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("WAVE".getBytes(StandardCharsets.US_ASCII));
        chunk(body, "fmt ", fmt);
        chunk(body, "LIST", info.toByteArray());
        // At 8000 bytes a second, 3 seconds give 24000 zero bytes of silence.
        chunk(body, "data", new byte[8000 * seconds]);
        File file = newFile(title + ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ByteArrayOutputStream riff = new ByteArrayOutputStream();
            chunk(riff, "RIFF", body.toByteArray());
            riff.writeTo(out);
        }
        // setLastModified takes milliseconds, so modified 1700 becomes 1700000.
        file.setLastModified(modified * 1000);
        return file;
    }

    /**
     * Writes the 4-character id, then the data length as four bytes with the low byte first (write
     * keeps only the low 8 bits of each shift), then the data. An odd length gets one pad byte
     * that the length does not count; for example, 3 bytes of data give 3,0,0,0, the data, then 0.
     */
    private static void chunk(ByteArrayOutputStream out, String id, byte[] data) throws IOException {
        out.write(id.getBytes(StandardCharsets.US_ASCII));
        for (int shift = 0; shift < 32; shift += 8) out.write(data.length >> shift);
        out.write(data);
        if (data.length % 2 == 1) out.write(0);
    }
}
