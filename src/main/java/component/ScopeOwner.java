package component;

import org.koin.core.scope.Scope;

/**
 * A component that owns its own Koin scope.
 */
public interface ScopeOwner {
    Scope getScope();
}
