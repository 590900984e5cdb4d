// Stand-in for a Google Play services request type (no member is used).
package unnamed;

public class Request<T> {
}
