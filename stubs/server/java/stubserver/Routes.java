/* Part of the backend stand-in (see BackendServer): one area's endpoints, registered by URL path. */
package stubserver;

interface Routes {
    void register(BackendServer server);
}
