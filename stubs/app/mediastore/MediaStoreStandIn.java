// The device's media store (MediaStore audio): serves a row for each WAV file under the folder in system property music.dir.
package app.mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util4.FileHelper;

/**
 * The uri is ignored, so every URI gets this same audio table, and _id follows the sorted file
 * order of this one query; MediaStore answers each of its URIs (media, albums, artists, one item)
 * from its own tables, with lasting ids.
 */
public class MediaStoreStandIn extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Runs the query on a fresh in-memory table of the folder's files, so selection and sort order act as SQL. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, title_key TEXT, track INTEGER, year INTEGER,"
                + " duration INTEGER, _data TEXT, date_added INTEGER, date_modified INTEGER, album_id INTEGER, album TEXT,"
                + " artist_id INTEGER, artist TEXT, composer TEXT, album_artist TEXT, is_music INTEGER)");
        String folder = System.getProperty("music.dir");
        List<File> files = new ArrayList<>();
        if (folder != null) {
            FileHelper.collectFiles(files, new File(folder), f -> f.isDirectory() || f.getName().toLowerCase().endsWith(".wav"));
        }
        files.sort(null);
        Map<String, Long> artistIds = new HashMap<>();
        Map<String, Long> albumIds = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            try {
                ContentValues row = readWav(file);
                row.put("_id", i + 1);
                row.put("title_key", row.getAsString("title").toLowerCase());
                row.put("artist_id", artistIds.computeIfAbsent(row.getAsString("artist"), k -> artistIds.size() + 1L));
                row.put("album_id", albumIds.computeIfAbsent(row.getAsString("album"), k -> albumIds.size() + 1L));
                row.put("album_artist", row.getAsString("artist"));
                row.put("_data", FileHelper.canonicalPathOf(file));
                row.put("date_added", file.lastModified() / 1000);
                row.put("date_modified", file.lastModified() / 1000);
                row.put("is_music", 1);
                db.insert("audio", null, row);
            } catch (IOException e) {
                // not a readable WAV file: the media store leaves it out
            }
        }
        return new CursorWrapper(db.query("audio", projection, selection, selectionArgs, null, null, sortOrder)) {
            @Override
            public void close() {
                super.close();
                db.close();
            }
        };
    }

    /**
     * Title, artist, album, track and year from the RIFF INFO tags (INAM, IART, IPRD, ITRK, ICRD); duration from the
     * data size and byte rate. Without tags: the file name, "<unknown>" and the folder name.
     */
    private static ContentValues readWav(File file) throws IOException {
        ContentValues row = new ContentValues();
        row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        row.put("artist", "<unknown>");
        row.put("album", file.getParentFile().getName());
        row.put("track", 0);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[12];
            in.readFully(head);
            if (!new String(head, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) throw new IOException("not RIFF");
            long byteRate = 0;
            long dataSize = 0;
            while (in.getFilePointer() + 8 <= in.length()) {
                byte[] chunk = new byte[8];
                in.readFully(chunk);
                String id = new String(chunk, 0, 4, StandardCharsets.US_ASCII);
                long size = littleEndian(chunk, 4);
                long next = in.getFilePointer() + size + (size & 1);
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[12];
                    in.readFully(fmt);
                    byteRate = littleEndian(fmt, 8);
                } else if (id.equals("data")) {
                    dataSize = size;
                } else if (id.equals("LIST")) {
                    byte[] list = new byte[(int) size];
                    in.readFully(list);
                    readInfo(list, row);
                }
                in.seek(next);
            }
            if (byteRate == 0) throw new IOException("no fmt chunk");
            row.put("duration", dataSize * 1000 / byteRate);
        }
        return row;
    }

    private static void readInfo(byte[] list, ContentValues row) {
        if (!new String(list, 0, 4, StandardCharsets.US_ASCII).equals("INFO")) return;
        for (int at = 4; at + 8 <= list.length; ) {
            String id = new String(list, at, 4, StandardCharsets.US_ASCII);
            int size = (int) littleEndian(list, at + 4);
            String value = new String(list, at + 8, Math.min(size, list.length - at - 8), StandardCharsets.UTF_8).replace("\0", "").trim();
            String column = id.equals("INAM") ? "title" : id.equals("IART") ? "artist" : id.equals("IPRD") ? "album"
                    : id.equals("ITRK") ? "track" : id.equals("ICRD") ? "year" : null;
            if (column != null && !value.isEmpty()) row.put(column, value);
            at += 8 + size + (size & 1);
        }
    }

    private static long littleEndian(byte[] bytes, int at) {
        return (bytes[at] & 0xFFL) | (bytes[at + 1] & 0xFFL) << 8 | (bytes[at + 2] & 0xFFL) << 16 | (bytes[at + 3] & 0xFFL) << 24;
    }

    /** The system's delete request (MediaStore.createDeleteRequest): a pending intent of its confirmation screen. */
    @Override
    public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
        // Only the method name is read and the URIs in extras are dropped, so the intent names no
        // items; MediaStore's delete request asks about the items passed to it.
        if (!"create_delete_request".equals(method)) return super.call(method, arg, extras);
        android.os.Bundle result = new android.os.Bundle();
        result.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0,
                new android.content.Intent("android.provider.action.DELETE_REQUEST"), android.app.PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, while MediaStore gives each of its URIs a MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored: insert, update and delete here change no row, while MediaStore writes
        // them.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
