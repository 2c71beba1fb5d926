/* Part of the backend stand-in (see BackendServer): tickets: lists, details, session calendar. */
package stubserver;

final class TicketRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
