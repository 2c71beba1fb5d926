/* Part of the backend stand-in (see BackendServer): search: tabs and keyword search. */
package stubserver;

final class SearchRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
