/*
 * Sends each resolve request to one of two lazily provided resolvers: the default one when
 * switchProvider yields null, otherwise the alternate. The check runs on every call, so the choice
 * can change between requests.
 */
package app.util4;

import app.splits.LazyProvider;
import app.tasks.Task;

public final class SwitchingDelegate implements Resolver {
   public final LazyProvider defaultProvider;
   public final LazyProvider alternateProvider;
   public final LazyProvider switchProvider;

   @Override
   public final Task resolve(ResolveRequest request) {
      return (this.switchProvider.get() == null ? (Resolver)this.defaultProvider.get() : (Resolver)this.alternateProvider.get()).resolve(request);
   }

   public SwitchingDelegate(LazyProvider defaultProvider, LazyProvider alternateProvider, LazyProvider switchProvider) {
      this.defaultProvider = defaultProvider;
      this.alternateProvider = alternateProvider;
      this.switchProvider = switchProvider;
   }
}
