/* Part of the backend stand-in (see BackendServer): collections: the tourist's collects by type. */
package stubserver;

final class CollectRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
