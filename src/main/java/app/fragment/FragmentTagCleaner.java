/*
 * Runs for each child fragment that attaches to a FragmentManager. If the fragment's tag is still
 * in the host's pending childTags set, the tag is removed and the host's lifecycleObserver is
 * added to that fragment's lifecycle. Each queued tag therefore leads to at most one observer
 * registration.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.TypeIntrinsics;

public final class FragmentTagCleaner implements FragmentOnAttachListener {

    public final ChildFragmentHost host;

    public FragmentTagCleaner(ChildFragmentHost childFragmentHost) {
        this.host = childFragmentHost;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        ChildFragmentHost childFragmentHost = this.host;
        Intrinsics.checkNotNullParameter(childFragmentHost, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "childFragment");
        LinkedHashSet<String> childTags = childFragmentHost.childTags;
        String tag = fragment.getTag();
        // Observe the child only if its tag was still waiting to be attached
        if (TypeIntrinsics.asMutableCollection(childTags).remove(tag)) {
            fragment.getLifecycle().addObserver(childFragmentHost.lifecycleObserver);
        }
    }
}
