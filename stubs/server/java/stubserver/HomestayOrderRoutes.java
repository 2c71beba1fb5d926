/* Part of the backend stand-in (see BackendServer): inn bookings: stays, confirmation, payment, orders. */
package stubserver;

final class HomestayOrderRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
