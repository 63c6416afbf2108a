/*
 * Wraps a cursor and reorders its rows to follow a list of file paths. The constructor scans the
 * wrapped cursor once, maps each _data path to its row position, then builds the array of
 * positions in the wanted order. onMove translates every move through that array, and all getters
 * read the wrapped cursor at its current row.
 */
package app.media;

import android.database.AbstractCursor;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the rows of a cursor in the order of the given file paths (column _data). Rows whose path is not in the
 * order are left out; paths without a row are skipped.
 */
public final class SortedCursor extends AbstractCursor {

    private final Cursor cursor;
    private final int[] orderedPositions;

    public SortedCursor(Cursor cursor, String[] order) {
        this.cursor = cursor;
        Map<String, Integer> positions = new HashMap<>();
        int column = cursor.getColumnIndexOrThrow("_data");
        if (cursor.moveToFirst()) {
            do {
                // A path that occurs in several rows keeps only its last position, so the earlier
                // rows are left out.
                positions.put(cursor.getString(column), cursor.getPosition());
            } while (cursor.moveToNext());
        }
        List<Integer> ordered = new ArrayList<>();
        for (String path : order) {
            // Uses remove rather than get, so a path repeated in order is used once and no row
            // shows twice.
            Integer position = positions.remove(path);
            if (position != null) {
                ordered.add(position);
            }
        }
        orderedPositions = new int[ordered.size()];
        for (int i = 0; i < orderedPositions.length; i++) {
            orderedPositions[i] = ordered.get(i);
        }
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        // newPosition lies within 0..getCount()-1, because AbstractCursor rejects out-of-range
        // moves before calling onMove.
        return cursor.moveToPosition(orderedPositions[newPosition]);
    }

    @Override
    public int getCount() {
        return orderedPositions.length;
    }

    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public String getString(int column) {
        return cursor.getString(column);
    }

    @Override
    public short getShort(int column) {
        return cursor.getShort(column);
    }

    @Override
    public int getInt(int column) {
        return cursor.getInt(column);
    }

    @Override
    public long getLong(int column) {
        return cursor.getLong(column);
    }

    @Override
    public float getFloat(int column) {
        return cursor.getFloat(column);
    }

    @Override
    public double getDouble(int column) {
        return cursor.getDouble(column);
    }

    @Override
    public int getType(int column) {
        return cursor.getType(column);
    }

    @Override
    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    @Override
    public void close() {
        // Closing also closes the wrapped cursor, so it must not be used afterwards.
        cursor.close();
        super.close();
    }
}
