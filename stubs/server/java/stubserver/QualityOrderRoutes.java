/* Part of the backend stand-in (see BackendServer): ticket bookings: sessions, team codes, orders. */
package stubserver;

final class QualityOrderRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
