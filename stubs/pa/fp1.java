// Stand-in for the Play-services ads internal future (a ListenableFuture): listeners run when it completes.
package pa;

import java.util.concurrent.Executor;

public interface fp1 {
    void c(Runnable listener, Executor executor);
}
