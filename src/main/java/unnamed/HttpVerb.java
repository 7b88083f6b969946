/*
 * Enum of the two request methods, GET and POST.
 */
package unnamed;

public enum HttpVerb {
    GET, POST
}
