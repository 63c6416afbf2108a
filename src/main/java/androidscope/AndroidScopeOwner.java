/*
 * Implementors give out the Koin scope they own through one getter.
 */
package androidscope;

import org.koin.core.scope.Scope;

/**
 * An Android component that owns its own Koin scope.
 */
public interface AndroidScopeOwner {
    Scope getScope();
}
