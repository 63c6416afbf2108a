/*
 * Checks that SortedCursor gives the wrapped rows in the order of the given paths, matched on the
 * _data column. Paths with no row and rows whose path is not listed are both left out.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortedCursorTest {

    @Test
    public void rowsFollowTheGivenPathsAndOthersAreLeftOut() {
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data"});
        rows.addRow(new Object[]{1, "/a"});
        rows.addRow(new Object[]{2, "/b"});
        rows.addRow(new Object[]{3, "/c"});
        // "/b" is not listed and "/missing" has no row, so two rows remain: id 3 for "/c", then id
        // 1 for "/a".
        SortedCursor sorted = new SortedCursor(rows, new String[]{"/c", "/missing", "/a"});
        assertEquals(2, sorted.getCount());
        sorted.moveToFirst();
        assertEquals(3, sorted.getInt(0));
        sorted.moveToNext();
        assertEquals("/a", sorted.getString(1));
        assertFalse(sorted.moveToNext());
    }
}
