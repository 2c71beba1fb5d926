/* Part of the backend stand-in (see BackendServer): guide bookings: orders, insurance, payment, cancel, complaints, appraisals, tips. */
package stubserver;

final class OrderRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
