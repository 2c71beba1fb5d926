/* Part of the backend stand-in (see BackendServer): scenic spots: lists, details, reviews, albums. */
package stubserver;

final class ScenicRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
