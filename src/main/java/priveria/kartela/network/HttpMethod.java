/*
 * HTTP verbs for ApiRequest; buildRequest sends the constant's name as the method.
 */
package priveria.kartela.network;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
    HEAD
}
