/* Part of the backend stand-in (see BackendServer): profile and settings: tourist updates, feedback, travellers. */
package stubserver;

final class ProfileRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
    }
}
