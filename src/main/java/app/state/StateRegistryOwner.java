package app.state;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The saved-state registry owner kept as a view tag (androidx.savedstate's owner).
 */
public interface StateRegistryOwner extends SavedStateRegistryOwner {
}
