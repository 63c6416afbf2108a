/*
 * Tests small event and I/O helpers. Event2 and Encoding compare by their fields. A cursor reader
 * joins a blob column across rows. AppUtils.writeTo serializes a message into a stream holder and
 * closes the stream whether or not writing succeeds. A cached long preference reads its value once
 * and writes changes through. SettingsListener ends a Room transaction that is already open.
 */
package app.events;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.database.MatrixCursor;

import androidx.room.Room;

import app.base.*;
import app.settings2.SettingsListener;
import app.storage.StreamHolder;
import app.util2.*;
import app.util4.AppUtils;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.component.eqpreset.database.PresetDB;

import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.ads.d2_2;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void eventsAndEncodingsCompareByTheirFields() {
        // Equality covers all three constructor arguments: a null first argument is allowed and
        // compares equal to another null, while a null priority is refused with
        // NullPointerException.
        Event2<String> event = new Event2<>(null, "payload", Priority.DEFAULT);
        assertEquals(event, new Event2<>(null, "payload", Priority.DEFAULT));
        assertEquals(event.hashCode(), new Event2<>(null, "payload", Priority.DEFAULT).hashCode());
        assertNotEquals(event, new Event2<>(7, "payload", Priority.DEFAULT));
        assertNotEquals(event, new Event2<>(null, "payload", Priority.HIGHEST));
        assertThrows(NullPointerException.class, () -> new Event2<>(1, "payload", null));
        assertEquals(new Encoding("proto"), new Encoding("proto"));
        assertNotEquals(new Encoding("proto"), new Encoding("json"));
    }

    @Test
    public void cursorBlobsAreJoinedAndMessagesWrittenThenTheStreamClosed() throws IOException {
        MatrixCursor cursor = new MatrixCursor(new String[] {"bytes"});
        cursor.addRow(new Object[] {new byte[] {1, 2, 3}});
        cursor.addRow(new Object[] {new byte[0]});
        cursor.addRow(new Object[] {new byte[] {4, 5}});
        // Rows are concatenated in cursor order and an empty blob adds nothing: 3 + 0 + 2 bytes
        // give five bytes. The reader leaves the cursor open for its caller to close.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, (byte[]) AppUtils.cursorReader.apply(cursor));
        assertFalse(cursor.isClosed());
        cursor.close();

        // Counts calls to close. A successful write and a failing write each close the stream
        // once, so the count ends at 2.
        int[] closed = new int[1];
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0]++;
            }
        };
        AppUtils.writeTo(new MessageHolder(message(new byte[] {9, 8, 7})), new StreamHolder(out));
        assertArrayEquals(new byte[] {9, 8, 7}, out.toByteArray());
        assertThrows(IOException.class, () -> AppUtils.writeTo(new MessageHolder(message(null)), new StreamHolder(out)));
        assertEquals(2, closed[0]);
    }

    /**
     * A message that copies its bytes into the output as they are. With null bytes it reports size
     * 1 but throws on write, so the failure happens after the size has been taken.
     */
    static ProtoMessage message(byte[] bytes) {
        return new ProtoMessage() {
            @Override
            public int getSerializedSize() {
                return bytes == null ? 1 : bytes.length;
            }

            @Override
            public void writeTo(d2_2 output) throws IOException {
                if (bytes == null) throw new IOException();
                System.arraycopy(bytes, 0, output.e, output.g, bytes.length);
                output.g += bytes.length;
            }
        };
    }

    @Test
    public void cachedLongPreferenceReadsOnceAndWritesThrough() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("events", 0);
        PreferenceStore store = new PreferenceStore(prefs);
        // The value is read from preferences once: a later outside change to "last" is not seen.
        // setValue writes through, so a fresh instance reads 42. An empty key is refused.
        CachedLongPreference first = new CachedLongPreference(store, "last", 5L);
        assertEquals(5L, first.getValue());
        prefs.edit().putLong("last", 6L).commit();
        assertEquals(5L, first.getValue());
        first.setValue(42L);
        assertEquals(42L, new CachedLongPreference(store, "last", 5L).getValue());
        assertThrows(IllegalArgumentException.class, () -> new CachedLongPreference(store, "", 0L));
    }

    @Test
    public void settingsListenerEndsTheRoomTransaction() {
        PresetDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PresetDB.class).allowMainThreadQueries().build();
        db.beginTransaction();
        // The listener is handed the open database and must end the transaction that
        // beginTransaction started.
        new SettingsListener(db).apply(db.getOpenHelper().getWritableDatabase());
        assertFalse(db.inTransaction());
        db.close();
    }
}
