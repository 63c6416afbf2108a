// Stand-in for a Play-services ads internal splitting iterator (a splitter's pieces): the text between separators,
// empty pieces included; the separator characters are the strategy's payload.
package pa;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.ads.config.CallbackAdapter;

public final class rm1 implements Iterator<String> {
    private final String separators;
    private final CharSequence toSplit;
    private int start;

    public rm1(CallbackAdapter strategy, vo0 splitter, CharSequence toSplit) {
        // The splitter argument is ignored, so its limit, trimming and empty-piece settings are
        // not applied.
        this.separators = strategy.payload.toString();
        this.toSplit = toSplit;
    }

    @Override
    public boolean hasNext() {
        return start >= 0;
    }

    @Override
    public String next() {
        if (start < 0) {
            throw new NoSuchElementException();
        }
        int end = start;
        while (end < toSplit.length() && separators.indexOf(toSplit.charAt(end)) < 0) {
            end++;
        }
        String piece = toSplit.subSequence(start, end).toString();
        start = end < toSplit.length() ? end + 1 : -1;
        return piece;
    }
}
