package app.http.client;

/**
 * Holds the lazily built request and response registries for one client.
 */
public final class Services {

    public final e.a_2 firstServiceLazy = d.f.a.f_2.l(() -> new RequestRegistry());

    public final e.a_2 secondServiceLazy = d.f.a.f_2.l(() -> new ResponseRegistry());
}
