/*
 * Keeps the TransferController passed in at construction for its whole lifetime, while
 * implementing k1.i_2.f_2.
 */
package app.cast;

/**
 * The router's prepare-transfer listener: it hands transfers to the TransferController.
 */
public final class MediaRouterConnector implements k1.i_2.f_2 {
    public final TransferController transferController;

    public MediaRouterConnector(TransferController transferController) {
        this.transferController = transferController;
    }
}
