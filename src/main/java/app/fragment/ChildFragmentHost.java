/*
 * Pairs a set of pending child tags with a lifecycle observer and registers a FragmentTagCleaner
 * on the given manager at construction.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;

import java.util.LinkedHashSet;

/**
 * Holds the tags of child fragments still waiting to be attached; when one of them attaches to the
 * fragment manager, FragmentTagCleaner observes its lifecycle with lifecycleObserver.
 */
public class ChildFragmentHost {

    /**
     * Keeps insertion order and holds no duplicates: adding a tag twice keeps its first place.
     */
    public final LinkedHashSet<String> childTags = new LinkedHashSet<>();

    public final LifecycleObserver lifecycleObserver;

    public ChildFragmentHost(FragmentManager fragmentManager, LifecycleObserver lifecycleObserver) {
        this.lifecycleObserver = lifecycleObserver;
        fragmentManager.addFragmentOnAttachListener(new FragmentTagCleaner(this));
    }
}
