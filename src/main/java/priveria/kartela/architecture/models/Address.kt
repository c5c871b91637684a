/*
 * Holds one store location: a name, a city and map coordinates.
 */
package priveria.kartela.architecture.models

/**
 * One location of a store.
 */
class Address {
    var name: String? = null
    var city: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
