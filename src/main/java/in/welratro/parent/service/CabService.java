/*
 * Retrofit service interface that declares no endpoints.
 */
package in.welratro.parent.service;

public interface CabService {
}
