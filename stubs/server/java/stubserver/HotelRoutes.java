/* Part of the backend stand-in (see BackendServer): inns: lists, details, albums, stay calendar. */
package stubserver;

final class HotelRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
