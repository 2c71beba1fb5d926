/* Part of the backend stand-in (see BackendServer): messages: order, comment and praise news. */
package stubserver;

final class MessageRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
