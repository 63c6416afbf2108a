// Stand-in for a Play-services ads internal splitting iterator; yields the whole sequence as its one piece.
package pa;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class rm1 implements Iterator<String> {
    private final CharSequence toSplit;
    private boolean done;

    public rm1(Object strategy, vo0 splitter, CharSequence toSplit) {
        this.toSplit = toSplit;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public String next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return toSplit.toString();
    }
}
