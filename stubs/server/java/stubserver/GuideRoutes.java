/* Part of the backend stand-in (see BackendServer): guides: lists, filters, details, hidden phone. */
package stubserver;

final class GuideRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
