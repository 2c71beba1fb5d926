/* Part of the backend stand-in (see BackendServer): city features: details, comments, albums. */
package stubserver;

final class FeatureRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
